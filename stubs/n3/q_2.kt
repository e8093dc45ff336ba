// Stands in for androidx.compose.ui.unit.Velocity (R8 name n3.q_2; a value class there, so a wrapper of
// its packed value a, x's float bits high and y's low): c() = y; on packed values b = x, c = y,
// f(s, v) = v * s.
package n3

class q_2(@JvmField val a: Long) {
    fun c(): Float = c(a)

    companion object {
        @JvmStatic
        fun b(v: Long): Float = Float.fromBits((v ushr 32).toInt())

        @JvmStatic
        fun c(v: Long): Float = Float.fromBits(v.toInt())

        @JvmStatic
        fun c(v: q_2): Float = c(v.a)

        @JvmStatic
        fun f(s: Float, v: Long): Long =
            ((b(v) * s).toRawBits().toLong() shl 32) or ((c(v) * s).toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
