package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.core.NavArgs
import app.compose.core.NavigationHelper
import app.feed.ui.MyFeedListItem
import app.feed.ui.drawLabeledSection
import app.feed5.LikedFeedDataSource
import app.feed5.ProfileFeedDataSource
import app.feed5.PagedDataSource
import app.likelist.LikeListItem
import app.main.TabEvents
import app.taskargs.TaskArgs
import app.ui.concept.DrameLor
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/** Page indexes of the profile pager (TabBarKt.LoadingContent): works, dimensions, liked. */
private const val WORKS_PAGE = 0
private const val LIKED_PAGE = 2

/**
 * The grid states of the profile's pages and their reloads, so the page (FilterScreen) can tell
 * whether every list sits at its top and refresh them all.
 */
class PageListStates {
    private val grids = mutableStateMapOf<Int, LazyGridState>()
    private val reloads = HashMap<Int, () -> Unit>()

    fun gridState(page: Int): LazyGridState = grids.getOrPut(page) { LazyGridState() }

    fun setReload(page: Int, reload: (() -> Unit)?) {
        if (reload == null) reloads.remove(page) else reloads[page] = reload
    }

    /** Whether each of the first [pageCount] pages' lists shows its first item at its top. */
    fun isAtTop(pageCount: Int): Boolean = scrollOffset(pageCount) == 0

    /** How far the first [pageCount] pages' lists are scrolled together (items and pixels); 0 at their tops. */
    fun scrollOffset(pageCount: Int): Int = (0 until pageCount).sumOf { page ->
        grids[page]?.let { it.firstVisibleItemIndex + it.firstVisibleItemScrollOffset } ?: 0
    }

    fun refresh(pageCount: Int) {
        (0 until pageCount).forEach { reloads[it]?.invoke() }
    }
}

val LocalPageListStates = staticCompositionLocalOf { PageListStates() }

@Composable
fun ProfileWorksScreen(state: ProfileState, userId: String, headerHeight: Int, headerOffset: Float, modifier: Modifier = Modifier) {
    // The first commit's works source: my-feeds for the owner (its list starts with the 草稿箱 entry
    // while drafts exist, and reloads when they change), user-feeds for another user.
    val source = remember(userId, state.isCurrentUser) { ProfileFeedDataSource(userId, state.isCurrentUser, state.isCurrentUser) }
    DisposableEffect(source) { onDispose { source.removeListener() } }
    PagedGrid(WORKS_PAGE, source, 3, headerHeight, headerOffset, "还没有作品", modifier)
}

/**
 * The 次元 page: the profile user's concepts ("My concepts", DrameLor). Its reselect count is the home
 * shell's re-taps of the profile tab (1), from 0: DrameLor reloads as the page comes in (back from a
 * create, too) and on each re-tap.
 */
@Composable
fun ProfileTagsScreen(modifier: Modifier = Modifier) {
    val state by viewModel<ProfileViewModel>().userProfileState.collectAsState()
    val tabEvents = koinInject<TabEvents>()
    val reselectCount by remember(tabEvents) { tabEvents.reselected.filter { it == 1 }.runningFold(0) { count, _ -> count + 1 } }.collectAsState(0)
    DrameLor(state.userId, state.isCurrentUser, reselectCount, 0f, modifier)
}

@Composable
fun ProfileLikedScreen(state: ProfileState, userId: String, isCurrentUser: Boolean, headerHeight: Int, headerOffset: Float, modifier: Modifier = Modifier) {
    // The liked list is only served for the logged-in user's own profile.
    if (!isCurrentUser) return
    val source = remember(userId) { LikedFeedDataSource() }
    PagedGrid(LIKED_PAGE, source, 3, headerHeight, headerOffset, "还没有赞过的作品", modifier)
}

/**
 * One page's list: loads its first page when shown, the next one near the end, and registers its
 * grid and reload with [LocalPageListStates]. The top padding keeps the first row below the header.
 */
@Composable
private fun PagedGrid(
    page: Int,
    source: PagedDataSource<*, *>,
    columns: Int,
    headerHeight: Int,
    headerOffset: Float,
    emptyText: String,
    modifier: Modifier,
) {
    val pages = LocalPageListStates.current
    val gridState = pages.gridState(page)
    val scope = rememberCoroutineScope()
    val items by source.items.collectAsState()
    val hasMore by source.hasMore.collectAsState()
    DisposableEffect(source) {
        pages.setReload(page) { scope.launch { source.loadPageData(true, 10) } }
        onDispose { pages.setReload(page, null) }
    }
    // Loaded unless it already holds feeds (the works list may hold only its drafts entry).
    LaunchedEffect(source) {
        if (source.feeds.isEmpty()) source.loadPageData(true, 10)
    }
    LaunchedEffect(source, gridState) {
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }.collect { last ->
            if (hasMore && last >= 0 && last >= source.items.value.size - 3) source.loadPageData(false, 10)
        }
    }
    val topPadding = with(LocalDensity.current) { (headerHeight + headerOffset).coerceAtLeast(0f).toDp() }
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier,
        state = gridState,
        contentPadding = PaddingValues(top = topPadding, bottom = 12.dp),
    ) {
        if (items.isEmpty()) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                Text(emptyText, Modifier.padding(vertical = 48.dp), color = Color.White.copy(alpha = 0.5f), fontSize = 14.sp)
            }
        }
        items(items) { item ->
            when (item) {
                is LikeListItem -> FeedCover(item.coverUrl, item.title, item.detail)
                // The works list's items (ProfileFeedDataSource): the drafts entry opens the drafts page.
                is MyFeedListItem -> if (item.isDraftsEntry) {
                    Box(Modifier.padding(1.dp)) { drawLabeledSection(item.coverUrl) { NavigationHelper.navigateTo("publish/drafts") } }
                } else FeedCover(item.coverUrl, item.title, item.detail)
            }
        }
    }
}

/** A feed's cover in the grid; a tap opens the feed ([detail]) in the video feed. */
@Composable
private fun FeedCover(coverUrl: String?, title: String, detail: com.evbevio.sharedapi.FeedDetail?) {
    Box(
        Modifier.padding(1.dp).aspectRatio(0.75f).background(Color(0xFF19191E)).clickable {
            detail?.let { NavigationHelper.navigateTo("video_feed/search_video_feed?" + NavArgs.toRouteArg(TaskArgs(it))) }
        }
    ) {
        AsyncImage(model = coverUrl, contentDescription = title, modifier = Modifier.fillMaxWidth().aspectRatio(0.75f), contentScale = ContentScale.Crop)
    }
}
