// Stands in for foundation's ScrollingLogic (internal) under the renamed names scrolling.ScrollLogic and
// scrolling.ScrollSession (the scroll in progress: its logic): reverseIfNeeded flips a delta when the
// scroll runs reversed, toOffset/toFloat move a delta onto and off the scroll's axis, and
// dispatchScroll scrolls the scope by the offset's delta and returns what it consumed as an offset.
package scrolling

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset

class ScrollLogic(@JvmField val scrollScope: ScrollScope, private val orientation: Orientation, private val reverseDirection: Boolean) {
    fun reverseIfNeeded(value: Float): Float = if (reverseDirection) -value else value

    fun toOffset(value: Float): Offset = if (orientation == Orientation.Horizontal) Offset(value, 0f) else Offset(0f, value)

    fun toFloat(offset: Offset): Float = if (orientation == Orientation.Horizontal) offset.x else offset.y

    @Suppress("UNUSED_PARAMETER")
    fun dispatchScroll(scope: ScrollScope, offset: Offset, source: Int): Offset = toOffset(scope.scrollBy(toFloat(offset)))
}

class ScrollSession(@JvmField val logic: ScrollLogic)
