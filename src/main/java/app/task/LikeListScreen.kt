/*
 * Shows a vertically paged video feed, reached from a like list or from a single search result,
 * with a back button drawn over it. Both routes end in VideoFeedPager, which holds three page
 * positions that must agree: the view model's selectedIndex, a local index state and the pager's
 * current page. The view model's selectedIndex sets the starting page, and after that the pager
 * writes each new page back into selectedIndex and index. The compiled overloads pass a composer
 * call through to these and substitute Modifier when none is given.
 */
package app.task

import analytics.ExternalVideoFeedConfig
import analytics.LikeListPager
import analytics.LikeListRequest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.core.NavigationHelper
import app.feed7.CommentPanelController
import app.pelvalia.ExternalSingleVideoFeedViewModel
import app.pelvalia.FeedCallbacks
import app.pelvalia.FeedEmptied
import app.pelvalia.VideoItemSlot
import com.evbevio.sharedapi.FeedDetail
import composebridge.composeIn
import n7.k
import org.koin.compose.koinInject
import videofeed.apimodels.RecTrace

/**
 * The video feed a [LikeListRequest] opens (NavDestinationContent kind 19): the request's feeds in
 * an ExternalSingleVideoFeedViewModel (its pager is the view model's source), paged vertically from
 * its initial index, each page the feed page's VideoItemSlot (player, author, like, comment, share);
 * the page in view plays, paging near the end loads more, and a list left empty goes back.
 */
@Composable
fun LikeListScreen(request: LikeListRequest, modifier: Modifier = Modifier) {
    // The start feed id is the feed at initialIndex; an index past the pager's items gives an
    // empty id instead of throwing.
    val config = ExternalVideoFeedConfig(
        request.source, request.pager.items.getOrNull(request.initialIndex)?.feedId ?: "", request.pager,
        request.initialIndex, request.autoShowComment, request.commentId,
    )
    // The factory runs only when this owner has no stored view model of the class yet, so
    // recomposing with a different request keeps the first config.
    val viewModel = viewModel { ExternalSingleVideoFeedViewModel(config) }
    VideoFeedPager(viewModel, request.source, modifier)
}

/** The single feed a search result opens (NavDestinationContent kind 20). */
@Composable
fun renderTask(feed: FeedDetail, modifier: Modifier = Modifier) {
    // A one-item pager opened at index 0, tagged with the "VideoSearch" source.
    LikeListScreen(LikeListRequest(0, "VideoSearch", LikeListPager(listOf(feed))), modifier)
}

@Composable
private fun VideoFeedPager(viewModel: ExternalSingleVideoFeedViewModel, source: String, modifier: Modifier) {
    val videos = viewModel.videos.collectAsState()
    val selected = viewModel.selectedIndex.collectAsState()
    // The page count lambda reads the videos state, so the pager gains pages as loadMore appends
    // feeds.
    val pagerState = rememberPagerState(initialPage = selected.value) { videos.value.size }
    val index = remember { mutableStateOf(selected.value) }
    val comments = koinInject<CommentPanelController>()
    val trace = remember { mutableStateOf<RecTrace?>(null) }
    // Nothing happens when no navigation controller is set or it has been collected.
    val goBack = { NavigationHelper.navControllerRef?.get()?.let { k(it, 11)() } }
    // Keyed on the view model, so onFirstAppear runs once per view model; collect then suspends
    // for the effect's lifetime.
    LaunchedEffect(viewModel) {
        viewModel.onFirstAppear()
        viewModel.effects.collect { if (it is FeedEmptied) goBack() }
    }
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            viewModel.selectedIndex.value = page
            index.value = page
            // Fires on any of the last two pages. For example, with 10 videos, moving to page 8 or
            // 9 calls loadMore, and every later page change calls it again while this holds. An
            // empty list (size 0) makes page 0 qualify.
            if (page >= videos.value.size - 2) viewModel.loadMore()
        }
    }
    val callbacks = FeedCallbacks(true) { video -> comments.openCommentPanel(video.feedId, video.locateCommentId, video.isRemixEnabled) }
    Box(modifier = modifier.fillMaxSize().background(Color.Black)) {
        VerticalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            val item = videos.value.getOrNull(page)
            // A page can lie past the current list, so it gets an empty box in place of a slot.
            if (item == null) {
                Box(Modifier.fillMaxSize())
            } else {
                VideoItemSlot(videos, index, true, callbacks, source, null, viewModel, trace).invoke(item, page)
            }
        }
        IconButton(
            onClick = { goBack() },
            modifier = Modifier.padding(top = 20.dp, start = 12.dp).size(44.dp),
        ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = Color.White)
        }
    }
}

/** The compiled form NavDestinationContent calls: the modifier is null there. */
fun LikeListScreen(modifier: Modifier?, request: LikeListRequest, composer: t_2, changed: Int) {
    composeIn(composer, changed) { LikeListScreen(request, modifier ?: Modifier) }
}

/** The compiled form NavDestinationContent calls: the modifier is null there. */
fun renderTask(modifier: Modifier?, feed: FeedDetail, composer: t_2, changed: Int) {
    composeIn(composer, changed) { renderTask(feed, modifier ?: Modifier) }
}
