// Stands in for androidx.compose.ui.geometry.Offset in its boxed form (R8 name x1.b_2): a = the
// packed value (x's float bits in the high 32 bits, y's in the low), real = the Offset itself,
// of(offset) = the box of a real (nullable) Offset.
package x1

import androidx.compose.ui.geometry.Offset

class b_2(@JvmField val a: Long) {
    val real: Offset get() = Offset(Float.fromBits((a shr 32).toInt()), Float.fromBits(a.toInt()))

    companion object {
        @JvmStatic
        fun of(offset: Any?): b_2? = (offset as Offset?)?.let {
            b_2((it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 0xffffffffL))
        }
    }
}
