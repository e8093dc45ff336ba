// Stands in for animation-core internals under renamed names, as the frame lambdas of Animatable.animateTo (AnimatedValue =
// Animatable, AnimationConfig = AnimationState, AnimationSession = AnimationScope) and InfiniteTransition's frame loop
// (TransitionGroup = InfiniteTransition, AnimationTarget = its TransitionAnimationState) read them; AnimateHelper holds
// updateState, the coroutine context's duration scale and material-ripple's DefaultTweenSpec (defaultSpec). Plain, but for the duration scale, which reads the real
// MotionDurationScale.
package app.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

class AnimationConfig(initial: Any?) {
    @JvmField val currentValue: MutableState<Any?> = mutableStateOf(initial)
}

class AnimatedValue(@JvmField val config: AnimationConfig, private val clamp: (Any?) -> Any?) {
    companion object {
        @JvmStatic
        fun clampValue(animated: AnimatedValue, value: Any?): Any? = animated.clamp(value)
    }
}

class AnimationSession(initial: Any?, private val onCancel: () -> Unit) {
    @JvmField val valueState: MutableState<Any?> = mutableStateOf(initial)

    fun cancel() = onCancel()
}

class TargetAnimation(@JvmField val targetValue: Any?, private val values: (Long) -> Any?, private val durationNanos: Long) {
    fun valueAt(playTimeNanos: Long): Any? = values(playTimeNanos)

    fun isFinishedAt(playTimeNanos: Long): Boolean = playTimeNanos >= durationNanos
}

class RunningHolder {
    @JvmField val runningState: MutableState<Any?> = mutableStateOf(false)
}

class AnimationTarget(@JvmField val animation: TargetAnimation, @JvmField val holder: RunningHolder) {
    @JvmField val valueState: MutableState<Any?> = mutableStateOf(animation.valueAt(0))
    @JvmField var restart = false
    @JvmField var finished = false
    @JvmField var startOffset = 0L
}

class TargetVector(@JvmField val content: Array<Any?>) {
    val size: Int get() = content.size
}

class TransitionGroup(@JvmField val animations: TargetVector) {
    @JvmField var startTimeNanos = Long.MIN_VALUE
    @JvmField val isRunning: MutableState<Any?> = mutableStateOf(false)
}

object AnimateHelper {
    /** material-ripple's DefaultTweenSpec, the state layer's default fade. */
    @JvmField
    val defaultSpec = TweenSpec<Float>(15, 0, LinearEasing)

    @JvmStatic
    fun syncState(session: AnimationSession, config: AnimationConfig) {
        config.currentValue.value = session.valueState.value
    }

    @JvmStatic
    fun durationScale(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f
}
