/*
 * A suspending task, launched in a coroutine scope, that animates an AnimatedFloat towards a fixed
 * target using a motion spec.
 */
package suspending

import animation.AnimatedFloat
import kotlinx.coroutines.CoroutineScope
import motion.MotionState
import kotlin.coroutines.Continuation

/** Animates animatedFloat to target with spec (ComposeSlotLambda 11 launches it). */
class AnimateTask(
    private val target: Float,
    private val animatedFloat: AnimatedFloat,
    private val spec: MotionState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // invoke suspends until animateTo returns, so the launching coroutine ends together with
        // the animation.
        animatedFloat.animateTo(target, spec)
    }
}
