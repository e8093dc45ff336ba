// Stands in for androidx.compose.ui.geometry.Rect (R8 name x1.c_2): a, b, c, d = left, top, right,
// bottom; d() = the top-left Offset packed (x in the high 32 bits, y in the low, as raw float bits).
package x1

open class c_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    fun d(): Long = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xffffffffL)
}
