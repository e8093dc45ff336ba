package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

// Drag handler: once the drag passes the threshold, moves the selection by one item.
class ConceptListLambda(
    private val threshold: Float,
    private val currentIndex: Int,
    private val selectedIndex: MutableState<Boolean>,
    private val hapticFeedback: HapticFeedback,
    private val items: List<*>,
    private val onIndexChange: (Int) -> Unit
) : (Any?, Any?) -> Unit {
    /**
     * Only the second argument, the vertical offset, is used.
     */
    override fun invoke(arg1: Any?, arg2: Any?) {
        val offsetY = arg2 as Float
        // This class never clears the flag, so one gesture moves at most one item until the caller
        // clears it.
        if (!selectedIndex.value) {
            val absOffset = kotlin.math.abs(offsetY)
            // Fires once the offset reaches the threshold: with threshold 40, an offset of 6 does
            // not move yet.
            if (absOffset >= threshold) {
                selectedIndex.value = true
                // A negative (upward) offset goes to the next index.
                val delta = if (offsetY < 0) 1 else -1
                val newIndex = delta + currentIndex
                // items must not be empty, since coerceIn throws on the range 0..-1. At either end
                // nothing fires.
                val clampedIndex = newIndex.coerceIn(0, items.size - 1)
                if (clampedIndex != currentIndex) {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    onIndexChange(clampedIndex)
                }
            }
        }
    }
}
