// Stands in for foundation-layout under the renamed package app.layout: BoxMeasurePolicy = BoxKt
// (measurePolicy = maybeCachedBoxMeasurePolicy, box = Box(modifier)), ColumnMeasurePolicy = PaddingKt and
// SpacerKt (padding(horizontal, vertical) with a defaults mask, spacer), ItemSpacing.gap =
// Arrangement.spacedBy(dp), RowPolicies.rowMeasurePolicy (also ItemSpacing's) = RowKt's, Sizing = SizeKt (fillAll =
// fillMaxSize()), ButtonScope = RowScope (a Button's content), ModalSheetScope = ColumnScope (a modal
// sheet's content). Sizes are dp, taken as Number because the decompiled callers pass whole numbers.
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import b0.c_2
import b0.p_2
import b0.u1_2
import b0.y_2
import b0.z1_2
import o2.r0_2
import r1.p_2 as UiModifier

typealias ButtonScope = androidx.compose.foundation.layout.RowScope

typealias ModalSheetScope = androidx.compose.foundation.layout.ColumnScope

object BoxMeasurePolicy {
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): r0_2 = p_2.d(alignment, propagateMinConstraints)

    @JvmStatic
    fun box(modifier: Modifier, composer: t_2, changed: Int) = p_2.a(modifier, composer, changed)
}

object ColumnMeasurePolicy {
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): UiModifier = c_2.B(modifier, horizontal, vertical, defaults)

    @JvmStatic
    fun spacer(composer: t_2, modifier: Modifier) = c_2.g(composer, modifier)
}

object ItemSpacing {
    @JvmStatic
    fun gap(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.toFloat().dp)

    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: t_2, changed: Int): b0.v1_2 =
        u1_2.a(arrangement, alignment, composer, changed)
}

object RowPolicies {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: t_2, changed: Int): y_2 =
        u1_2.a(arrangement, alignment, composer, changed)
}

object Sizing {
    @JvmField val fillAll: UiModifier = z1_2.c

    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): UiModifier = z1_2.d(modifier, fraction)

    @JvmStatic
    fun height(modifier: Modifier, height: Number): UiModifier = z1_2.f(modifier, height.toFloat())

    @JvmStatic
    fun size(modifier: Modifier, size: Number): UiModifier = z1_2.k(modifier, size.toFloat())

    @JvmStatic
    fun width(modifier: Modifier, width: Number): UiModifier = z1_2.o(modifier, width.toFloat())
}
