// Stands in for androidx.compose.ui.geometry.RoundRect (R8 name x1.d_2): a, b, c, d = left, top, right,
// bottom; e, f, g, h = the top-left, top-right, bottom-right and bottom-left corner radii, each packed
// (x in the high 32 bits, y in the low, as raw float bits).
package x1

class d_2(
    @JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float,
    @JvmField val e: Long, @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long,
)
