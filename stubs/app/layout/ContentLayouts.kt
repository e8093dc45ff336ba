// Stands in for foundation-layout under the renamed names app/ui/ComposeContentLambda.java reads:
// Sizes = SizeKt (fillMaxSize as b0.z1_2.c, FillElement its type; width), Boxes = BoxKt (measurePolicy, Box),
// BoxScope = BoxScopeInstance (align, as b0.u_2), Arrangements = Arrangement (start, spacedBy(dp)), LayoutModifiers =
// PaddingKt/OffsetKt/WindowInsetsPaddingKt/SpacerKt, Rows = RowKt's rowMeasurePolicy, Weights = RowScope.weight (as b0.f1_2).
// Sizes are dp, taken as Number because the decompiled callers pass whole numbers.
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import b0.c_2
import b0.i_2
import b0.u1_2
import b0.y_2
import b0.z1_2
import r1.p_2

class FillElement(real: Modifier) : p_2, Modifier by real

class HorizontalArrangement(real: Arrangement.Horizontal) : Arrangement.Horizontal by real

class SpacedArrangement(real: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by real

class RowMeasurePolicy(real: MeasurePolicy) : y_2(real)

object Sizes {
    @JvmField val fillMaxSize: FillElement = FillElement(z1_2.c)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): p_2 = z1_2.d(modifier, fraction)

    @JvmStatic
    fun height(modifier: Modifier, height: Number): p_2 = z1_2.f(modifier, height.toFloat())

    @JvmStatic
    fun size(modifier: Modifier, size: Number): p_2 = z1_2.k(modifier, size.toFloat())

    @JvmStatic
    fun width(modifier: Modifier, width: Number): p_2 = z1_2.o(modifier, width.toFloat())
}

object Boxes {
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): app.measure.MeasurePolicy =
        app.measure.MeasurePolicy(b0.p_2.d(alignment, propagateMinConstraints))

    @JvmStatic
    fun Box(modifier: Modifier, composer: t_2, changed: Int) = b0.p_2.a(modifier, composer, changed)
}

object BoxScope {
    fun align(modifier: Modifier, alignment: Alignment): p_2 = b0.u_2.a.a(modifier, alignment)
}

object Arrangements {
    @JvmField val start: HorizontalArrangement = HorizontalArrangement(i_2.a)

    @JvmStatic
    fun spacedBy(space: Number): SpacedArrangement = SpacedArrangement(Arrangement.spacedBy(space.toFloat().dp))
}

object LayoutModifiers {
    @JvmStatic
    fun paddingHorizontal(modifier: Modifier, horizontal: Number, vertical: Float, defaults: Int): p_2 =
        c_2.B(modifier, horizontal.toFloat(), vertical, defaults)

    /** Modifier.offset { } with the density-scoped offset the callback returns. */
    @JvmStatic
    fun offset(modifier: Modifier, offset: Function1<*, *>): p_2 {
        @Suppress("UNCHECKED_CAST")
        val block = offset as (Density) -> Any?
        return p_2.of(modifier.offset { block(this) as IntOffset })
    }

    @JvmStatic
    fun safePadding(modifier: Modifier): p_2 = p_2.of(modifier.safeDrawingPadding())

    @JvmStatic
    fun Spacer(composer: t_2, modifier: Modifier) = c_2.g(composer, modifier)
}

object Rows {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: t_2, changed: Int): RowMeasurePolicy =
        RowMeasurePolicy(u1_2.a(arrangement, alignment, composer, changed))
}

object Weights {
    /**
     * The fill flag is always true here, whereas RowScope.weight lets the caller pass fill = false
     * so the child need not fill its share of the row's width.
     */
    @JvmStatic
    fun weight(modifier: Modifier, weight: Float): p_2 = modifier.then(b0.f1_2(weight, true)).let(p_2::of)
}
