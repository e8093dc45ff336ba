// Stands in for androidx.compose.foundation.layout.Arrangement (R8 name b0.i_2), its constants
// lettered in declaration order: a Start, b End, c Top, d Bottom, e Center, f SpaceEvenly,
// g SpaceBetween, h SpaceAround; g(space) = spacedBy(space dp). Java code names i_2 as their type, so each is an i_2 that
// hands on to the real arrangement.
package b0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class i_2 private constructor(@JvmField val real: Any) : Arrangement.Horizontal, d_2 {
    override val spacing: Dp
        get() = (real as? Arrangement.Horizontal)?.spacing ?: (real as Arrangement.Vertical).spacing

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        with(real as Arrangement.Horizontal) { arrange(totalSize, sizes, layoutDirection, outPositions) }

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) =
        with(real as Arrangement.Vertical) { arrange(totalSize, sizes, outPositions) }

    override fun equals(other: Any?) = other is i_2 && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()

    companion object {
        @JvmField val a = i_2(Arrangement.Start)
        @JvmField val b = i_2(Arrangement.End)
        @JvmField val c = i_2(Arrangement.Top)
        @JvmField val d = i_2(Arrangement.Bottom)
        @JvmField val e = i_2(Arrangement.Center)
        @JvmField val f = i_2(Arrangement.SpaceEvenly)
        @JvmField val g = i_2(Arrangement.SpaceBetween)
        @JvmField val h = i_2(Arrangement.SpaceAround)

        @JvmStatic
        fun g(space: Float): i_2 = i_2(Arrangement.spacedBy(space.dp))
    }
}
