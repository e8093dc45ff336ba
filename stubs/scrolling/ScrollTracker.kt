// Stands in for androidx.compose.foundation.ScrollState (renamed scrolling.ScrollTracker), wrapping a real
// one: maxPosition() is its maxValue.
package scrolling

import androidx.compose.foundation.ScrollState

class ScrollTracker(@JvmField val real: ScrollState) {
    fun maxPosition(): Int = real.maxValue
}
