// Stands in for compose-ui's MeasureScope, Measurable and Placeable under the renamed names measure.*,
// wrapping the real ones so that Java can call what is mangled there: toPx(dp)/toDp(px) on Dp as
// float, layout(width, height, alignmentLines, placement) with the placement block taking the
// PlacementScope, Measurable.measure(packed constraints), Placeable's width and height.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package measure

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class MeasureScope(@JvmField val real: androidx.compose.ui.layout.MeasureScope) {
    fun toPx(dp: Float): Float = with(real) { Dp(dp).toPx() }

    fun toDp(px: Float): Float = with(real) { px.toDp().value }

    fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, placement: Function1<*, *>): androidx.compose.ui.layout.MeasureResult =
        real.layout(width, height, alignmentLines as Map<AlignmentLine, Int>) { (placement as (Any?) -> Any?).invoke(this) }
}

class Measurable(@JvmField val real: androidx.compose.ui.layout.Measurable) {
    fun minIntrinsicHeight(width: Int): Int = real.minIntrinsicHeight(width)

    fun minIntrinsicWidth(height: Int): Int = real.minIntrinsicWidth(height)

    fun measure(constraints: Long): Placeable = Placeable(real.measure(Constraints(constraints)))
}

class Placeable(@JvmField val real: androidx.compose.ui.layout.Placeable) {
    val width: Int get() = real.width

    val height: Int get() = real.height
}
