// Stands in for foundation's AndroidEdgeEffectOverscrollEffect under the renamed name
// foundation.EdgeEffects (plain): state = its edges, pendingVelocity = the packed velocity of a fling
// not yet handed over (NaN halves while none), initialized = a scroll cycle has begun; pullLeft/Top/
// Right/Bottom(scroll) pull that edge by a packed scroll delta over containerSize (packed Size) and
// give what it took, the whole delta while the edge stays stretched; release() lets every edge go,
// settle() asks for a redraw (redraw is what the owner gave).
package foundation

import android.content.Context
import androidx.core.widget.EdgeEffectCompat

class EdgeEffects(context: Context, private val redraw: () -> Unit) {
    @JvmField val state = EdgeState(context)
    @JvmField var pendingVelocity: Long = (Float.NaN.toRawBits().toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
    @JvmField var initialized: Boolean = false
    @JvmField var containerSize: Long = 0L

    private fun x(packed: Long) = Float.fromBits((packed shr 32).toInt())

    private fun y(packed: Long) = Float.fromBits(packed.toInt())

    private fun pull(edge: android.widget.EdgeEffect, delta: Float, extent: Float): Float {
        if (extent == 0f) return 0f
        val consumed = EdgeEffectCompat.onPullDistance(edge, delta / extent, 0.5f) * extent
        return if (EdgeEffectCompat.getDistance(edge) != 0f) delta else consumed
    }

    fun pullLeft(scroll: Long): Float = pull(state.left(), x(scroll), x(containerSize))

    fun pullTop(scroll: Long): Float = pull(state.top(), y(scroll), y(containerSize))

    fun pullRight(scroll: Long): Float = -pull(state.right(), -x(scroll), x(containerSize))

    fun pullBottom(scroll: Long): Float = -pull(state.bottom(), -y(scroll), y(containerSize))

    fun release() {
        listOfNotNull(state.leftActive, state.topActive, state.rightActive, state.bottomActive).forEach { it.onRelease() }
        redraw()
    }

    fun settle() = redraw()
}
