// Stands in for foundation's HandlePositionProvider (R8 name v0.i_2; internal, so written out): puts
// a selection handle's popup at the offset its provider gives, inside the anchor, aligned by the
// handle's reference point; while the offset is unspecified the popup stays where it was.
package v0

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.round
import androidx.compose.ui.window.PopupPositionProvider

class i_2(@JvmField val alignment: Alignment, @JvmField val provider: j_2) : PopupPositionProvider {
    private var previous = IntOffset.Zero

    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset {
        val packed = provider.a()
        val position = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
        if (position.x.isNaN() || position.y.isNaN()) return previous
        val handle = position.round()
        val aligned = alignment.align(popupContentSize, IntSize.Zero, layoutDirection)
        previous = IntOffset(anchorBounds.left + handle.x + aligned.x, anchorBounds.top + handle.y + aligned.y)
        return previous
    }
}
