package app.pager

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The profile's tab pages (TabBarKt.LoadingContent): a horizontal pager over [pagerState] that keeps
 * [beyondViewportPageCount] pages composed on each side and draws page i with [content].
 */
@Composable
fun ConceptPagerScreen(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    beyondViewportPageCount: Int = 0,
    content: @Composable (Int) -> Unit,
) {
    HorizontalPager(state = pagerState, modifier = modifier, beyondViewportPageCount = beyondViewportPageCount) { page ->
        content(page)
    }
}
