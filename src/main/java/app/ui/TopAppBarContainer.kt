package app.ui

import androidx.compose.animation.core.SnapSpec
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Animates one of SizeAnimationModifier's animators to [target]: kind 0 the size (heightAnim), kind 1
 * the offset (widthAnim). While pressed (isEnd) it snaps; otherwise it follows the node's spec.
 */
class TopAppBarContainer(
    private val node: SizeAnimationModifier,
    private val target: Float,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val animator = if (kind == 0) node.heightAnim else node.widthAnim
        animator?.animateTo(target, if (node.isEnd) SnapSpec<Float>() else node.spec)
    }
}
