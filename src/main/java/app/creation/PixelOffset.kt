package app.creation

import kotlin.math.roundToInt

class PixelOffset(private val x: Float, private val y: Float) : zj.d_2 {
    override fun invoke(p1: Any?): Any? {
        p1 as n3.c_2
        // (1.4, -2.6) packs x=1 high and y=-3 masked into low.
        val packedX = x.roundToInt()
        // x in the high 32 bits, y in the low 32 bits
        return n3.j_2((y.roundToInt().toLong() and 0xffffffffL) or (packedX.toLong() shl 32))

    }
}
