/*
 * Mode 0 treats target as bounds and value as a q2.i0_2 receiver. It calls b0 with the base colour
 * put through y1.p_2.b at 0.8f, then k0 with the packed position and size and with factor as the
 * radius. Any other mode treats target as a t.p1_2 holder and value as a Long time, and moves the
 * holder to that time.
 */
package app.creation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.r2_2
import kotlin.math.roundToLong

class HighlightFunction(private val target: Any?,private val factor:Float,private val mode: Int) : zj.d_2 {
    override fun invoke(value: Any?): Any? {
        return when(mode) {
            0->{
            val bounds = target as x1.c_2
            with(value as q2.i0_2) {
                val baseColor = y1.p_2.b
                a2.e_2.b0(this, y1.p_2.b(0.8f, baseColor), 0L, 0L, 0.0f, null, 126)
                // each pair of floats is packed into one long, the first in the high 32 bits
                val position = (bounds.a.toRawBits().toLong() shl 32) or (bounds.b.toRawBits().toLong() and 0xffffffffL)
                val size = ((bounds.c - bounds.a).toRawBits().toLong() shl 32) or
                    ((bounds.d - bounds.b).toRawBits().toLong() and 0xffffffffL)
                val radius = (factor.toRawBits().toLong() shl 32) or (factor.toRawBits().toLong() and 0xffffffffL)
                a2.e_2.k0(this, baseColor, position, size, radius, null, 112)
            }
            Unit
            }
            else->{
            val holder = target as t.p1_2
            val nanoTime = value as Long
            // moves the animation to the frame time, scaled by the factor
            if (!holder.h()) {
                // A start of Long.MIN_VALUE means no start is set yet, so the first frame records
                // its own time as the start and gets a play time of 0.
                if ((p1.k.t(holder.g.c as r2_2, holder.g) as r2_2).c == Long.MIN_VALUE) {
                    holder.g.g(nanoTime)
                    (holder.a.b as MutableState<Boolean>).value = true

                }
                var playTime = nanoTime - (p1.k.t(holder.g.c as r2_2, holder.g) as r2_2).c
                // Dividing by a zero factor would give an infinite double, so zero skips the
                // division. An elapsed 1000 at factor 0.5 becomes 2000.
                if (factor != 0.0f) {
                    playTime = (playTime.toDouble() / factor.toDouble()).roundToLong()
                }
                holder.o(playTime)
                holder.i(playTime, factor == 0.0f)
            }
            Unit
        }
        }
    }
}
