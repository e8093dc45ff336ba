/*
 * Moves an animatable offset, kept between 0 and 1, by the y part of packed Long drag values, and
 * settles it when a gesture ends. J lowers it for negative y while it is above 0, s0 raises it for
 * positive y and records canSwipe, and y0 reads canSwipe to dismiss or return to 0.
 */
package app.feed7

import app.coroutine.floatAnimationCoroutine
import kotlinx.coroutines.runBlocking
import n3.q_2

class PanelDragConnection(val offsetAnimatable: t.c_2, val dragRange: Float, val onDismiss: () -> Unit) : j2.a_2 {
    /**
     * Set only by s0 for source 1; false makes y0 skip settling.
     */
    var canSwipe: Boolean = true

    override fun J(source: Int, available: Long): Long {
        if (source == 1) {
            // The y component sits in the low 32 bits of the packed offset.
            val dragAmount = Float.fromBits((available and 0xffffffffL).toInt())
            if (dragAmount < 0f && (offsetAnimatable.d() as Number).toFloat() > 0f) {
                val current = (offsetAnimatable.d() as Number).toFloat()
                // Example: dragRange 500, y -100, current 0.4 gives 0.2; current 0.1 gives -0.1,
                // clamped to 0.
                val target = (dragAmount / dragRange + current).coerceIn(0.0f, 1.0f)
                runBlocking { floatAnimationCoroutine(offsetAnimatable, target) }
                // Consumed offset (0, dragAmount)
                return (0.0f.toRawBits().toLong() shl 32) or (dragAmount.toRawBits().toLong() and 0xffffffffL)
            }
        }
        return 0L
    }

    override fun s0(consumed: Long, available: Long, source: Int): Long {
        if (source == 1) {
            val dragAmount = Float.fromBits((available and 0xffffffffL).toInt())
            this.canSwipe = dragAmount > 0.0f
            if (this.canSwipe) {
                val current = (offsetAnimatable.d() as Number).toFloat()
                val target = (dragAmount / dragRange + current).coerceIn(0.0f, 1.0f)
                runBlocking { floatAnimationCoroutine(offsetAnimatable, target) }
                return (0.0f.toRawBits().toLong() shl 32) or (dragAmount.toRawBits().toLong() and 0xffffffffL)
            }
        }
        return 0L
    }

    override suspend fun y0(available: q_2): Any? {
        if (!this.canSwipe) {
            return q_2(0L)
        }
        // Above 800 dismisses at once; otherwise an offset past 0.5 dismisses, and anything else
        // goes back to 0.
        if (q_2.c(available) > 800.0f) {
            t.c_2.c(offsetAnimatable, 1.0f, t.d_2.q(250, 6, null), null, 12)
            onDismiss.invoke()
        } else if ((offsetAnimatable.d() as Number).toFloat() > 0.5f) {
            t.c_2.c(offsetAnimatable, 1.0f, t.d_2.q(250, 6, null), null, 12)
            onDismiss.invoke()
        } else {
            t.c_2.c(offsetAnimatable, 0.0f, t.d_2.q(300, 6, null), null, 12)
        }
        return q_2(0L)
    }
}
