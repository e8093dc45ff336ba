package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * Suspend task that collects a flow into a target, selected by kind. Kind 11 keeps the window
 * recomposer's duration-scale setting (r2.s1_2) at each value of the animation scale flow.
 */
class FlowCollectTask(
    private val flow: Any?,
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (flow as Flow<Float>).collect { (target as r2.s1_2).a.h(it) }
    }
}
