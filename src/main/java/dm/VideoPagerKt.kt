package dm

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import app.pager.PageStage
import app.pelvalia.FeedController
import app.pelvalia.SingleVideoFeedViewModel
import composebridge.composeIn
import kotlinx.coroutines.flow.MutableStateFlow

/** The feed page's vertical video pager (SingleVideoFeedKt), in compiled form. */
object VideoPagerKt {
    /**
     * One page per video of [viewModel], drawn by [content] (page index); the settled page becomes
     * the selected one. Pulling down refreshes: [onStage] hears LOAD then PRELOAD (the home tab's
     * load indicator) and [onRefresh] reloads; RECYCLE when the pager leaves. No swiping while
     * [landscape] (the screen is wider than high).
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    fun VideoPager(
        viewModel: SingleVideoFeedViewModel, controller: FeedController, landscape: MutableStateFlow<Boolean>,
        onStage: (Any?) -> Any?, onRefresh: () -> Any?, content: Any, composer: t_2, changed: Int,
    ) = composeIn(composer.real, 0) {
        val items by viewModel.items.collectAsState()
        val refreshing by viewModel.isRefreshing.collectAsState()
        val wide by landscape.collectAsState()
        val page = content as ComposableLambda
        val pagerState = rememberPagerState(initialPage = controller.currentIndex) { items.size }
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.settledPage }.collect { controller.select(it) }
        }
        // A refresh goes back to the first video (FeedSourceEffect and the load set index 0).
        LaunchedEffect(controller.currentIndex) {
            if (controller.currentIndex != pagerState.currentPage && controller.currentIndex < pagerState.pageCount) {
                pagerState.scrollToPage(controller.currentIndex)
            }
        }
        DisposableEffect(Unit) { onDispose { onStage(PageStage.RECYCLE) } }
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = {
                onStage(PageStage.LOAD)
                onStage(PageStage.PRELOAD)
                onRefresh()
            },
            modifier = Modifier.fillMaxSize(),
        ) {
            VerticalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                userScrollEnabled = !wide,
                key = { i -> items.getOrNull(i)?.id ?: i },
            ) { i -> page.invoke(i, currentComposer, 0) }
        }
    }
}
