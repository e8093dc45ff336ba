/*
 * Builds the page lambda for the profile tab pager. Each page index maps to one tab composable,
 * and only the page equal to `activePage` gets `activeOffset`; every other page gets 0. Indices
 * above 2 render nothing.
 */
package app.profile

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.feed.ui.FeedTabPage
import app.lazylist.LazyListContainer
import app.likelist.LikeListTabPage

/**
 * Page content for the profile tab pager; only the page at [activePage] receives [activeOffset].
 */
fun tabPagerContent(
    activePage: Int,
    activeOffset: Float,
    userId: String,
    isSelf: Boolean,
    state: ProfileUiState
): @Composable PagerScope.(Int) -> Unit = { page ->
    val offset = if (page == activePage) activeOffset else 0.0f
    when (page) {
        // Only the feed tab reads from `state`; the other two tabs get no data from it.
        0 -> FeedTabPage(userId, isSelf, state.feedData, page, offset)
        1 -> LikeListTabPage(userId, isSelf, page, offset)
        2 -> LazyListContainer(page, offset)
        else -> Unit
    }
}
