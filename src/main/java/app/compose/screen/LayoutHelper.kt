package app.compose.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier

/** How an indexed pager places its pages and its overlay. */
enum class StackMode {
    /** The overlay is drawn over the pages, in one box. */
    ZStack,
}

object LayoutHelper {
    /**
     * [pageCount] pages side by side, swiped between; [selectedIndex] is the page shown, and a
     * swipe reports the settled page through [onSelect]. [keepPages] keeps every page composed.
     */
    @Composable
    fun IndexedPager(
        pageCount: Int,
        selectedIndex: Int,
        onSelect: (Int) -> Unit,
        modifier: Modifier,
        mode: StackMode,
        userScrollEnabled: Boolean,
        keepPages: Boolean,
        page: @Composable (Int) -> Unit,
        overlay: @Composable () -> Unit,
    ) {
        val pagerState = rememberPagerState(initialPage = selectedIndex) { pageCount }
        val selected = rememberUpdatedState(selectedIndex)
        val select = rememberUpdatedState(onSelect)
        LaunchedEffect(selectedIndex) {
            if (pagerState.currentPage != selectedIndex) pagerState.animateScrollToPage(selectedIndex)
        }
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.settledPage }.collect { if (it != selected.value) select.value(it) }
        }
        when (mode) {
            StackMode.ZStack -> Box(modifier) {
                HorizontalPager(
                    pagerState,
                    Modifier.fillMaxSize(),
                    beyondViewportPageCount = if (keepPages) pageCount - 1 else 0,
                    userScrollEnabled = userScrollEnabled,
                ) { page(it) }
                overlay()
            }
        }
    }
}
