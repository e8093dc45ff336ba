// Stands in for foundation's LazyListState under the renamed name app.editor.AccountViewModel, wrapping the real
// one: uiState = layoutInfo (scroll.EditorUiState: items = visibleItemsInfo, total = totalItemsCount), position =
// firstVisibleItemIndex (index) and firstVisibleItemScrollOffset (offset); busyState.isBusy = isScrollInProgress,
// currentIndex.current = firstVisibleItemIndex. Reads go to the real state, so a
// derived state over them follows the scrolling.
package app.editor

import androidx.compose.foundation.lazy.LazyListState
import scroll.EditorItem
import scroll.EditorUiState

class AccountViewModel(@JvmField val real: LazyListState) {
    val uiState: EditorUiState
        get() = real.layoutInfo.let { info -> EditorUiState(info.visibleItemsInfo.map { EditorItem(it.index) }, info.totalItemsCount) }

    @JvmField val position = Position()

    @JvmField val busyState = BusyState()

    @JvmField val currentIndex = CurrentIndex()

    inner class BusyState {
        fun isBusy(): Boolean = real.isScrollInProgress
    }

    inner class CurrentIndex {
        fun current(): Int = real.firstVisibleItemIndex
    }

    inner class Position {
        val index: Int get() = real.firstVisibleItemIndex
        val offset: Int get() = real.firstVisibleItemScrollOffset
    }

    override fun equals(other: Any?) = other is AccountViewModel && other.real == real
    override fun hashCode() = real.hashCode()
}
