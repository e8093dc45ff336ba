// Stands in for androidx.compose.animation.core.EasingKt (R8 name t.w_2): a = FastOutSlowInEasing.
package t

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

object w_2 {
    @JvmField val a: Easing = FastOutSlowInEasing
}
