/*
 * Maps vertical scroll deltas from source 1 to a fraction, state.d() plus delta over maxOffset
 * clamped to [0, 1], and passes it to state.f. J takes negative deltas only while state.d() is
 * above zero, while s0 takes positive leftovers and stores in canFling whether any remained. y0
 * reads that flag, so it relies on s0 having run first.
 */
package app.coroutine

import j2.a_2
import lk.C
import n3.q_2
import app.animation.c_2
import app.animation.q

class OverscrollConnection(
    private val state: c_2<Float, *>,
    private val maxOffset: Float,
    private val onFling: () -> Unit,
) : a_2 {

    private var canFling = true

    override fun J(source: Int, v: Long): Long {
        // The y component sits in the low 32 bits of the packed offset.
        val available = Float.fromBits((v and 0xffffffffL).toInt())
        if (source == 1 && available < 0f && state.d() > 0f) {
            // With d() = 0.4, available = -100 and maxOffset = 500, this gives 0.4 - 0.2 = 0.2.
            val dragFraction = (state.d() + available / maxOffset).coerceIn(0f, 1f)
            C {
                state.f(dragFraction)
            }
            // Consumes the whole vertical scroll: x = 0, y = available.
            return (0f.toRawBits().toLong() shl 32) or (available.toRawBits().toLong() and 0xffffffffL)
        }
        return 0
    }

    override fun s0(consumed: Long, available: Long, source: Int): Long {
        if (source == 1) {
            val remaining = Float.fromBits((available and 0xffffffffL).toInt())
            canFling = remaining > 0f
            if (canFling) {
                val dragFraction = (state.d() + remaining / maxOffset).coerceIn(0f, 1f)
                C {
                    state.f(dragFraction)
                }
                return (0f.toRawBits().toLong() shl 32) or (remaining.toRawBits().toLong() and 0xffffffffL)
            }
        }
        return 0
    }

    override suspend fun y0(velocity: q_2): q_2 {
        if (!canFling) return q_2(0L)
        // Velocity above 800 or state.d() above 0.5 targets 1 and calls onFling; otherwise it
        // targets 0.
        if (velocity.c() > 800f) {
            state.c(1f, q(250))
            onFling()
        } else if (state.d() > 0.5f) {
            state.c(1f, q(250))
            onFling()
        } else {
            state.c(0f, q(300))
        }
        return q_2(0L)
    }
}
