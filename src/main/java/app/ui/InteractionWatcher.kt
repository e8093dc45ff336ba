package app.ui

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 1: watches SizeAnimationModifier's interactions; FlowCollectorAdapter 0 counts the presses and
 * marks the node pressed (isEnd) while any is held.
 */
class InteractionWatcher(
    private val node: SizeAnimationModifier,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 1) throw IllegalStateException("kind $kind")
        node.interactionSource.interactions.collect(FlowCollectorAdapter(Ref.IntRef(), 0, node))
    }
}
