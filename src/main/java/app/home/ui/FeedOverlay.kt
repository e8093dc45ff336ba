package app.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.compose3.SearchHolder
import kotlinx.coroutines.flow.StateFlow
import org.koin.compose.koinInject

/**
 * What the home feed draws over its pages: the top bar (关注 / 推荐 with their load states, search)
 * while [visible] (no other overlay covers the feed). A tab tap selects its page in the tracker.
 */
@Composable
fun FeedOverlay(uiState: HomeUiState, visible: Boolean) {
    if (!visible) return
    val tracker = koinInject<PageTracker>()
    val search = koinInject<SearchHolder>()
    @Suppress("UNCHECKED_CAST")
    val loadStates by (tracker.triggerStateFlow as StateFlow<Map<String, LoadState>>).collectAsState()
    MainFeedTopBar(
        uiState.selectedIndex,
        loadStates,
        { index -> tracker.selectPage(index, if (index == 0) "FollowingPage" else "HomePage") },
        { search.navigate("search/page") },
    )
}
