// Stands in for foundation-layout's BoxKt under the renamed name layout.BadgeComposables, as b0.p_2:
// boxMeasurePolicy = maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints); box = Box(modifier).
package layout

import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import b0.p_2
import o2.r0_2

object BadgeComposables {
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): r0_2 = p_2.d(alignment, propagateMinConstraints)

    /** boxMeasurePolicy under the name app.ui.lambdas.SwitchLambda gives it. */
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): r0_2 = p_2.d(alignment, propagateMinConstraints)

    @JvmStatic
    fun box(modifier: Modifier, composer: t_2, changed: Int) = p_2.a(modifier, composer, changed)
}
