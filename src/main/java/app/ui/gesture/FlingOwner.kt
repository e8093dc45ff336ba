package app.ui.gesture

import foundation.EdgeEffects
import foundation.OwnerRef

/**
 * foundation's ScrollingLogic under the renamed name the gesture code gives it, as OverscrollHelper
 * reads it: orientation = the source of the scroll under way, edgeEffects = the overscroll (null for
 * none), behavior = its fling flags, ref = the overscroll's reference back to it, scrollState = what
 * it scrolls; consumeScroll(state, delta, source) = the part of a packed delta the scroll took, as
 * the given scroll function says.
 */
class FlingOwner(
    @JvmField val behavior: FlingBehavior,
    @JvmField val scrollState: Any?,
    @JvmField var edgeEffects: EdgeEffects?,
    private val scroll: (Any?, Long, Int) -> Long,
) {
    @JvmField var orientation: Int = 0
    @JvmField val ref = OwnerRef(this)

    fun consumeScroll(state: Any?, delta: Long, source: Int): Long = scroll(state, delta, source)
}
