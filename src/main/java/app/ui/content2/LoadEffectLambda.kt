package app.ui.content2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The loading footer's effect (ScreenContentLambda kind 1): once the footer enters the list, it asks
 * for the next page through [load]. The continuation and kind of the compiled form are not used.
 */
class LoadEffectLambda(
    private val load: () -> Any?,
    continuation: Continuation<*>?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        load()
    }
}
