// Stands in for androidx.compose.ui.BiasAbsoluteAlignment (R8 name r1.e_2) as Java code names it: an
// r1.d_2 handing on to the real alignment (r1.a_2.a/b are AbsoluteAlignment.TopLeft/TopRight).
package r1

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class e_2(@JvmField val real: Alignment) : d_2 {
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset = real.align(size, space, layoutDirection)
}
