/*
 * Mode 2 calls i(offset) on a y1.h0_2 and returns Unit. Every other mode returns an n3.j_2 with x
 * at 0 and the rounded offset as y, and mode 0 first puts the offset through a0 on the receiver.
 */
package app.creation

import kotlin.math.roundToInt

class OffsetFunction(private val offset: Float, private val mode: Int) : zj.d_2 {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val d = p1 as n3.c_2
                // x stays 0 in the high 32 bits, y goes into the low 32 bits
                n3.j_2((d.a0(offset).roundToInt().toLong() and 0xffffffffL) or (0L shl 32))
            }

            1 -> {
                p1 as n3.c_2
                n3.j_2((offset.roundToInt().toLong() and 0xffffffffL) or (0L shl 32))
            }

            2 -> {
                val of = p1 as y1.h0_2
                of.i(offset)
                Unit
            }

            else -> {
                p1 as n3.c_2
                n3.j_2((offset.roundToInt().toLong() and 0xffffffffL) or (0L shl 32))
            }
        }
    }
}
