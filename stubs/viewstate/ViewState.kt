// Stands in for a foundation list state under the renamed name viewstate.ViewState, as
// ChannelReader.getMainAxisValue/canScroll read it (plain: which class R8 merged is not known from
// the callers): layoutInfo() (its orientation), viewportSize() (a packed Size) and isReversed().
package viewstate

import androidx.compose.foundation.lazy.LazyListLayoutInfo

interface ViewState {
    fun layoutInfo(): LazyListLayoutInfo

    fun viewportSize(): Long

    fun isReversed(): Boolean
}
