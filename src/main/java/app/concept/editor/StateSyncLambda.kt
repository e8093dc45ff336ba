package app.concept.editor

import androidx.compose.runtime.MutableState
import g0.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Merged suspend lambdas (StateSyncLambda); kind 24: the view's selection moves to the page the page state holds (MultiBodySuspendLambda 14). */
class StateSyncLambda(
    private val viewState: ViewState,
    private val pageState: MutableState<Number>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewState.selection.select(pageState.value.toInt())
}
