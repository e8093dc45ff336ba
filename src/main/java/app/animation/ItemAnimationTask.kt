package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspend task that animates toward a target, selected by kind. Kind 26 is one step of
 * animateValueAsState: a target other than the animatable's own is animated to with the spec
 * state's value, then the listener state's value (if any) gets the animatable's value.
 */
class ItemAnimationTask(
    private val target: Any?,
    private val animatable: t.c_2,
    private val spec: State<*>,
    private val listener: State<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val real = animatable.real as Animatable<Any?, AnimationVector>
        if (target != real.targetValue) {
            real.animateTo(target, spec.value as AnimationSpec<Any?>)
            (listener.value as Function1<Any?, Any?>?)?.invoke(real.value)
        }
    }
}
