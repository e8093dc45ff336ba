// Stands in for androidx.compose.ui.geometry.Offset under the renamed name geometry.OffsetValue, in its
// packed form (x in the high 32 bits, y in the low, as raw float bits): packed = the value; scale =
// offset * factor, add/subtract componentwise, isEqual = the same x and y; plain.
package geometry

class OffsetValue(@JvmField val packed: Long) {
    companion object {
        private fun x(packed: Long) = Float.fromBits((packed shr 32).toInt())

        private fun y(packed: Long) = Float.fromBits(packed.toInt())

        private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun scale(factor: Float, offset: Long): Long = pack(x(offset) * factor, y(offset) * factor)

        @JvmStatic
        fun add(a: Long, b: Long): Long = pack(x(a) + x(b), y(a) + y(b))

        @JvmStatic
        fun subtract(a: Long, b: Long): Long = pack(x(a) - x(b), y(a) - y(b))

        @JvmStatic
        fun isEqual(a: Long, b: Long): Boolean = x(a) == x(b) && y(a) == y(b)
    }
}
