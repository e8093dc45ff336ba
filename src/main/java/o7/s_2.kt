package o7

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Merged suspend lambdas (R8 group o7.s_2); kind 12: the handler runs with the text and the view (UiActionRunner 10). */
class s_2(
    private val handler: te.c_2,
    private val text: String,
    private val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handler.a(text, view)
}
