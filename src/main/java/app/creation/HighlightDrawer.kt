/*
 * Given a q2.i0_2 receiver, calls a() and then one a2.e_2.k0 with a fixed colour, the bounds'
 * position and size, a radius with equal halves and strokeWidth. Any other argument type fails the
 * cast.
 */
package app.creation

class HighlightDrawer(
    val bounds: x1.c_2,
    val cornerRadius: Float,
    val strokeWidth: Float
) : zj.d_2 {
    override fun invoke(value: Any?): Any? {
        return with(value as q2.i0_2) {
            a()
            val color = y1.w_2.d(0xFF3B82F6)
            // each pair of floats is packed into one long, the first in the high 32 bits
            val position = (bounds.a.toRawBits().toLong() shl 32) or (bounds.b.toRawBits().toLong() and 0xffffffffL)
            // Size is c minus a by d minus b, so bounds 10, 20, 110, 70 give a size of 100 by 50.
            val size = ((bounds.c - bounds.a).toRawBits().toLong() shl 32) or
                ((bounds.d - bounds.b).toRawBits().toLong() and 0xffffffffL)
            val radius = (cornerRadius.toRawBits().toLong() shl 32) or
                (cornerRadius.toRawBits().toLong() and 0xffffffffL)
            a2.e_2.k0(this, color, position, size, radius, a2.i_2(strokeWidth, 0.0f, 0, 0, 30), 224)
            Unit
        }
    }
}
