// Stands in for androidx.compose.animation.core.AnimationSpecKt (R8 name t.d_2):
// q = tween(durationMillis, easing) with a defaults mask (2 delay, 4 easing); m = SuspendAnimationKt's
// durationScale of a coroutine context; p = spring(dampingRatio, stiffness, visibilityThreshold) (mask 4: no threshold) (internal there, so read the same way); j = Float.VectorConverter.
package t

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

object d_2 {
    @JvmField val j: androidx.compose.animation.core.TwoWayConverter<Float, androidx.compose.animation.core.AnimationVector1D> =
        Float.VectorConverter

    @JvmStatic
    fun m(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f

    @JvmStatic
    fun p(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): androidx.compose.animation.core.SpringSpec<Any?> =
        androidx.compose.animation.core.spring(dampingRatio, stiffness, if (mask and 4 != 0) null else visibilityThreshold)

    @JvmStatic
    fun q(durationMillis: Int, defaults: Int, easing: Any?): TweenSpec<Any?> =
        tween(durationMillis, 0, if (defaults and 4 != 0) FastOutSlowInEasing else easing as Easing)
}
