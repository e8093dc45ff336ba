// Stands in for androidx.compose.ui.Alignment.Companion (R8 name r1.c_2), its constants lettered
// in declaration order: a TopStart, b TopCenter, c TopEnd, d CenterStart, e Center, f CenterEnd,
// g BottomStart, h BottomCenter, i BottomEnd, j Top, k CenterVertically, l Bottom, m Start,
// n CenterHorizontally, o End. Java code names c_2 as the type of these constants, so each is a
// c_2 that hands on to the real alignment (2D, horizontal or vertical).
package r1

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class c_2 private constructor(@JvmField val real: Any) : Alignment, f_2, g_2 {
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset =
        (real as Alignment).align(size, space, layoutDirection)

    override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int =
        (real as Alignment.Horizontal).align(size, space, layoutDirection)

    override fun align(size: Int, space: Int): Int = (real as Alignment.Vertical).align(size, space)

    override fun equals(other: Any?) = other is c_2 && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()

    companion object {
        @JvmField val a = c_2(Alignment.TopStart)
        @JvmField val b = c_2(Alignment.TopCenter)
        @JvmField val c = c_2(Alignment.TopEnd)
        @JvmField val d = c_2(Alignment.CenterStart)
        @JvmField val e = c_2(Alignment.Center)
        @JvmField val f = c_2(Alignment.CenterEnd)
        @JvmField val g = c_2(Alignment.BottomStart)
        @JvmField val h = c_2(Alignment.BottomCenter)
        @JvmField val i = c_2(Alignment.BottomEnd)
        @JvmField val j = c_2(Alignment.Top)
        @JvmField val k = c_2(Alignment.CenterVertically)
        @JvmField val l = c_2(Alignment.Bottom)
        @JvmField val m = c_2(Alignment.Start)
        @JvmField val n = c_2(Alignment.CenterHorizontally)
        @JvmField val o = c_2(Alignment.End)
    }
}
