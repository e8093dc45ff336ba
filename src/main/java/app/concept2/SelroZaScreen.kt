/*
 * Builds the concept detail screen in Compose. DetailScreen collects ConceptViewModel state, shows
 * its toast messages and loads the concept. DetailContent then stacks a two-page pager of feed
 * grids under a collapsible header, a tab row and a top bar. One float, headerOffset, is shared by
 * a nested-scroll connection, the header position, the tab row position, the top bar alpha and the
 * pull-to-refresh gate, so a vertical drag moves the header before a grid scrolls. Each tab owns a
 * SelroZaDetailFeedViewModel keyed by concept id, and LoadMoreGrid feeds its state into both
 * ConceptGrid and the paging trigger LoadMoreFooter.
 */
package app.concept2

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.t_2
import composebridge.composeIn
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.evbevio.selroza.features.descriptioneditor.richtext.RichTextViewer
import com.evbevio.selroza.features.descriptioneditor.richtext.DescriptionEntity
import com.evbevio.selroza.features.descriptioneditor.richtext.MentionEntity
import com.evbevio.sharedapi.ConceptSimple
import app.concept.DrameLor
import indicator.RefreshIndicator
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import refresh.RefreshState
import app.component.AppTopBar
import app.concept.ui.dpToEm as fixedSp

/**
 * Lays out the page as overlapping layers in one Box: the pager is padded down to contentTop, and
 * the header, tab row and top bar are drawn over it at positions taken from measured heights.
 * Sizes arrive through onSizeChanged, so the first frame lays out with zero heights until
 * measurement reports them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailContent(
    modifier: Modifier,
    uiState: SelroZaDetailUiState,
    viewModel: ConceptViewModel,
    fallbackConcept: ConceptSimple,
) {
    val context = LocalContext.current
    // Runs once on entry and again whenever headerState changes, passing the current context to
    // onHeaderStateChanged.
    LaunchedEffect(viewModel.headerState) {
        viewModel.onHeaderStateChanged(context)
    }
    // The pager page count comes from this list, so page 0 is the master feed and page 1 the
    // theater feed, the same indexes that onRefresh, isRefreshing and GridPair switch on.
    val tabTitles = remember { listOf("\u4e3b\u6b21\u5143", "\u5c0f\u5267\u573a") }
    val pagerState = rememberPagerState(pageCount = { tabTitles.size })
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // Pixel sizes written by the onSizeChanged callbacks below; all start at zero.
    var topBarHeight by remember { mutableFloatStateOf(0f) }
    var headerHeight by remember { mutableIntStateOf(0) }
    var tabRowHeight by remember { mutableIntStateOf(0) }
    // Stays between -headerHeight (header fully scrolled away) and 0 (fully shown), because
    // onPreScroll clamps every update into that range.
    var headerOffset by remember { mutableFloatStateOf(0f) }
    val collapseFraction by remember {
        // Fraction of the header scrolled away: headerHeight 400 and headerOffset -100 give 0.25.
        // It returns 0 before the header is measured, which avoids dividing by zero.
        derivedStateOf { if (headerHeight == 0) 0f else -headerOffset / headerHeight }
    }
    // The top bar's background and title fade in as the header collapses and reach full opacity
    // only when the header is completely hidden.
    val topBarAlpha by remember { derivedStateOf { collapseFraction.coerceIn(0f, 1f) } }
    // The tab row follows the header but never slides above the top bar.
    val tabRowTop by remember {
        // For example, headerHeight 400, offset -300 and topBarHeight 150 give 100, which is
        // raised to 150, so the tab row stays pinned just below the top bar.
        derivedStateOf { (headerHeight + headerOffset).coerceAtLeast(topBarHeight) }
    }
    // The pager starts right under the tab row, so the feed area grows as the header collapses.
    val contentTop by remember { derivedStateOf { tabRowTop + tabRowHeight } }
    // Collapses the header by consuming vertical scroll before the grid gets it.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Takes vertical scroll before the grid does: an upward drag (negative y) pushes the
             * header up until it is hidden, and a downward drag brings it back until the offset
             * reaches 0. Only the part that moved the header is consumed, and the rest goes to the
             * grid. For example, offset -350 with height 400 and a drag of -100 ends at -400 and
             * consumes -50.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val previous = headerOffset
                headerOffset = (previous + available.y).coerceIn(-headerHeight.toFloat(), 0f)
                return Offset(0f, headerOffset - previous)
            }
        }
    }
    // Uses the loaded concept's id unless it is null or blank, and otherwise the id of the concept
    // passed in. This id keys both feed view models.
    val conceptId = uiState.concept?.conceptId?.takeUnless { it.isBlank() }
        ?: fallbackConcept.conceptId
    // The key contains the concept id, so another concept gets new feed view models while
    // recomposition for the same concept reuses the existing one. The factory builds the master
    // feed with isTheater = false.
    val masterViewModel: SelroZaDetailFeedViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
        key = "SelroZaDetailFeedVM:master:$conceptId",
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SelroZaDetailFeedViewModel(conceptId, isTheater = false) as T
        },
    )
    // Same pattern for the theater feed. The different key prefix keeps it from sharing an
    // instance with the master feed.
    val theaterViewModel: SelroZaDetailFeedViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
        key = "SelroZaDetailFeedVM:theater:$conceptId",
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SelroZaDetailFeedViewModel(conceptId, isTheater = true) as T
        },
    )
    // Grid states are held here rather than inside the pages, so the refresh gate below can read
    // the selected grid's scroll position.
    val masterGridState = rememberLazyStaggeredGridState()
    val theaterGridState = rememberLazyStaggeredGridState()
    // Both feeds are collected here only for their isRefreshing flags; each page collects its own
    // feed again in LoadMoreGrid.
    val masterState by masterViewModel.uiState.collectAsState()
    val theaterState by theaterViewModel.uiState.collectAsState()
    val currentPage = pagerState.currentPage
    // The refresh indicator follows only the selected tab's feed, and any other page index reports
    // that no refresh is running.
    val isRefreshing = when (currentPage) {
        0 -> masterState.isRefreshing
        1 -> theaterState.isRefreshing
        else -> false
    }
    // Any page other than 1 uses the master grid, matching the else branches of GridPair. Read
    // through updated state, so the remembered gate below follows the selected tab.
    val currentGridState by rememberUpdatedState(if (currentPage != 1) masterGridState else theaterGridState)
    // CountLambda kind 1: the first visible item is the first one, at its first pixel.
    val gridAtTop by remember {
        derivedStateOf { CountLambda(app.lazylist.w_2(currentGridState), 1).invoke() as Boolean }
    }
    // Pull-to-refresh is enabled only while the header is fully expanded and the selected grid is
    // at its top, so a downward pull first restores the header and scrolls the list back before it
    // can start a refresh.
    val refreshEnabled by remember { derivedStateOf { headerOffset == 0f && gridAtTop } }
    // Refreshes only the selected tab's view model; other page indexes do nothing.
    val onRefresh: () -> Unit = {
        when (currentPage) {
            0 -> masterViewModel.refresh()
            1 -> theaterViewModel.refresh()
        }
    }
    val pullState = rememberPullToRefreshState()
    // Pull progress is handed to GridPair as its scale.
    val pullFraction by remember { derivedStateOf { pullState.distanceFraction } }
    val creatorId = uiState.detail?.creatorId
    // Runs on first composition and whenever the creator id changes, including a change to null,
    // and gives the same id to both feeds.
    LaunchedEffect(creatorId) {
        masterViewModel.setCreatorId(uiState.detail?.creatorId)
        theaterViewModel.setCreatorId(uiState.detail?.creatorId)
    }
    // The outer box hosts both nested-scroll consumers: the header connection and pull-to-refresh.
    // Pull-to-refresh reacts only while refreshEnabled holds.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0xFF141417))
            .nestedScroll(nestedScrollConnection)
            .pullToRefresh(
                isRefreshing = isRefreshing,
                state = pullState,
                enabled = refreshEnabled,
                onRefresh = onRefresh,
            )
    ) {
        Box(Modifier.fillMaxSize()) {
            // contentTop is in pixels, so it is converted to dp here to start the pager just below
            // the tab row.
            Box(Modifier.fillMaxSize().padding(top = with(density) { contentTop.toDp() })) {
                // beyondViewportPageCount = 1 with two pages keeps both pages composed, so both
                // grids and their load-more effects stay active while the other tab is shown.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    beyondViewportPageCount = 1,
                ) { page ->
                    GridPair(
                        page,
                        currentPage,
                        pullFraction,
                        masterViewModel,
                        theaterViewModel,
                        masterGridState,
                        theaterGridState,
                    )
                }
            }
            // Header layer. Its measured height becomes headerHeight, and the lambda form of
            // offset reads headerOffset during placement, so scrolling moves the header without
            // recomposing it.
            Box(
                Modifier
                    .fillMaxWidth()
                    .onSizeChanged { headerHeight = it.height }
                    .offset { IntOffset(0, headerOffset.roundToInt()) }
                    .align(Alignment.TopStart)
            ) {
                // Nothing is drawn until headerState is non-null, and until then this layer
                // measures zero high, so headerHeight stays 0.
                val headerState = viewModel.headerState
                if (headerState != null) {
                    // Contributor and cover taps go through SelroZaActionInvoker with the numbers
                    // 14 and 0, while creator taps dispatch OpenCreatorAction directly.
                    DrameLor(
                        viewModel = headerState,
                        followToggle = headerState.followJob,
                        onMentionTap = viewModel::onMentionTap,
                        onContributorTap = SelroZaActionInvoker(viewModel, 14),
                        onCreatorTap = { viewModel.handleAction(OpenCreatorAction) },
                        onCoverTap = SelroZaActionInvoker(viewModel, 0),
                        isLoading = uiState.isLoading,
                        placeholderText = uiState.error,
                    )
                }
            }
            // Tab row layer. Its height feeds contentTop, and its y position is tabRowTop, so it
            // follows the header until it pins under the top bar.
            Box(
                Modifier
                    .onSizeChanged { tabRowHeight = it.height }
                    .offset { IntOffset(0, tabRowTop.roundToInt()) }
            ) {
                TabRow(
                    selectedIndex = pagerState.currentPage,
                    titles = tabTitles,
                    onTabSelected = { index -> scope.launch { pagerState.animateScrollToPage(index) } },
                )
            }
            // The top bar is the last child of the Box, so it draws over the header and tab row.
            // Its measured height is the lower limit for tabRowTop.
            Box(
                Modifier
                    .fillMaxWidth()
                    .onSizeChanged { topBarHeight = it.height.toFloat() }
                    .align(Alignment.TopStart)
            ) {
                // The title uses the detail name first, then the concept name, then an empty
                // string, which TopBar replaces with its own fallback.
                val name = uiState.detail?.name ?: uiState.concept?.name ?: ""
                // The more button is hidden only when detail.isDeleted equals 1; a null detail
                // counts as not deleted.
                TopBar(
                    name,
                    topBarAlpha,
                    uiState.detail?.isDeleted == 1,
                    onBack = { viewModel.onBack() },
                    onMore = { viewModel.onMore() },
                )
            }
        }
    }
    // Delete confirmation is driven entirely by uiState: both the dismiss request and the cancel
    // button call dismissDeleteConfirm, and the confirm button calls deleteConcept.
    if (uiState.showDeleteConfirm) {
        // A missing detail or counter counts as zero feeds, which selects the second title.
        val hasFeeds = (uiState.detail?.counter?.feedCount ?: 0L) > 0L
        AlertDialog(
            onDismissRequest = { viewModel.dismissDeleteConfirm() },
            confirmButton = {
                TextButton(onClick = { viewModel.deleteConcept() }) { Text("删除") }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.dismissDeleteConfirm() }) { Text("取消") }
            },
            icon = { Icon(Icons.Outlined.Delete, contentDescription = null) },
            title = {
                Text(if (hasFeeds) "该次元下还有作品，确定删除吗？" else "确定删除该次元吗？")
            },
            containerColor = Color(0xFF1E1E22),
        )
    }
    // Shown only when isProcessing is set and a message exists. Back presses and taps outside are
    // ignored, so the dialog stays until the view model clears that state.
    if (uiState.isProcessing && uiState.processingMessage != null) {
        Dialog(
            onDismissRequest = { viewModel.dismissProcessing() },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        ) {
            Column(
                Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color(0xFF1E1E22))
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator(color = Color(0xFFB5FF00))
                Text(uiState.processingMessage.orEmpty(), color = Color.White)
            }
        }
    }
}

/**
 * Maps a pager page to its feed: page 0 shows the master grid, page 1 shows the theater grid, and
 * any other index renders nothing.
 */
@Composable
fun GridPair(
    pair: Int,
    selectedTab: Int,
    scale: Float,
    masterViewModel: SelroZaDetailFeedViewModel,
    theaterViewModel: SelroZaDetailFeedViewModel,
    masterGridState: LazyStaggeredGridState,
    theaterGridState: LazyStaggeredGridState,
) {
    // Only the visible page follows the pull gesture.
    val pageScale = if (pair == selectedTab) scale else 0f
    when (pair) {
        0 -> LoadMoreGrid(masterViewModel, masterGridState, pageScale)
        1 -> LoadMoreGrid(theaterViewModel, theaterGridState, pageScale)
        else -> {}
    }
}

/**
 * Entry composable. It collects the view model's state, then shows each toast message as a short
 * Toast. It also loads the given concept on first composition and again whenever the concept id
 * changes.
 */
@Composable
fun DetailScreen(
    concept: ConceptSimple,
    modifier: Modifier = Modifier,
    viewModel: ConceptViewModel = viewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(viewModel) {
        // collect suspends for as long as the flow stays active, so this effect keeps showing
        // toasts until the view model instance changes or the screen leaves composition.
        viewModel.toastMessages.collect { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
    LaunchedEffect(concept.conceptId) {
        viewModel.load(concept)
    }
    // The concept passed in is also handed down as the fallback, which supplies the id when the
    // loaded concept has none.
    DetailContent(modifier, uiState, viewModel, concept)
}

/**
 * Grid card. It shows the cover image at the item's aspect ratio, then up to two lines of rich
 * text with mentions, or a small spacer when the description is blank. A tap anywhere on the card
 * calls onClick.
 */
@Composable
fun Description(
    item: SelroZaDetailFeedItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Mention entities are rebuilt only when item changes. A null list gives no mentions, and a
    // null concept name becomes an empty string.
    val mentions = remember(item) {
        (item.mentionedConcepts ?: emptyList()).map { concept ->
            MentionEntity(concept.conceptId, concept.name ?: "", false, concept.avatar)
        }
    }
    val description = item.description
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12))
            .background(Color(0xFF1E1E22))
            .clickable(onClick = onClick)
    ) {
        // The box takes its height from aspectRatio before the image loads, so the card's size
        // does not wait on the image. Compose rejects ratios that are zero or negative.
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(item.aspectRatio)
                .background(Color(0xFF2B2B30))
        ) {
            AsyncImage(
                model = item.cover,
                contentDescription = item.description,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        // Descriptions that are empty or whitespace-only get the spacer instead of the text
        // viewer.
        if (description.isNotBlank()) {
            // Mention taps inside a card are ignored; only the card's own click responds.
            RichTextViewer(
                content = DescriptionEntity(description, mentions, emptyList()),
                maxLines = 2,
                onMentionTap = {},
            )
        } else {
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Placeholder for a feed with no items, drawn centred and pushed 120 dp below the grid's top
 * padding.
 */
@Composable
fun EmptyState(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(120.dp))
        Text(
            "\u8fd8\u6ca1\u6709\u4f5c\u54c1\u54e6",
            color = Color.White.copy(alpha = 0.85f),
            fontSize = fixedSp(15),
        )
    }
}

/**
 * Shows one footer state, checked in priority order: a spinner while loading, end-of-list text
 * when nothing more exists and items are shown, tappable retry text on error, and otherwise
 * nothing. For example, loading with an error still shows the spinner, and hasMore false with zero
 * items and an error shows retry.
 */
@Composable
fun LoadingFooter(
    loading: Boolean,
    hasMore: Boolean,
    itemCount: Int,
    error: String?,
    retryCallback: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when {
        loading -> {
            Row(
                modifier = modifier.fillMaxWidth().padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RefreshIndicator(RefreshState.Triggered, 20.dp, 3.dp, Color(0xFFB5FF00))
            }
        }
        // itemCount > 0 keeps the end-of-list text off an empty feed.
        !hasMore && itemCount > 0 -> {
            Row(
                modifier = modifier.fillMaxWidth().padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "\u6ca1\u6709\u66f4\u591a\u5185\u5bb9\u4e86",
                    color = Color.White.copy(alpha = 0.5f),
                    fontSize = fixedSp(12),
                )
            }
        }
        // Only this branch is clickable. In LoadMoreGrid, its retry callback is the same loadMore
        // that paging uses.
        error != null -> {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp)
                    .clickable(onClick = retryCallback),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "\u52a0\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5",
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = fixedSp(12),
                )
            }
        }
        else -> {}
    }
}

/**
 * Two-column staggered grid with 12 dp padding and 8 dp gaps. It holds either one full-width
 * empty-state item, or the feed items followed by one full-width footer.
 */
@Composable
fun ConceptGrid(
    items: List<SelroZaDetailFeedItem>,
    gridState: LazyStaggeredGridState,
    isRefreshing: Boolean,
    scale: Float,
    isLoadingMore: Boolean,
    hasMore: Boolean,
    error: String?,
    showEmpty: Boolean,
    onItemClick: (SelroZaDetailFeedItem) -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier,
) {
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(2),
        modifier = modifier,
        state = gridState,
        contentPadding = PaddingValues(12.dp),
        verticalItemSpacing = 8.dp,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (showEmpty) {
            item(span = StaggeredGridItemSpan.FullLine) { EmptyState() }
        } else {
            items(items) { item ->
                Description(item, onClick = { onItemClick(item) })
            }
            // The footer comes after the items and receives items.size, so it can tell an empty
            // list apart from the end of a non-empty one.
            item(span = StaggeredGridItemSpan.FullLine) {
                LoadingFooter(isLoadingMore, hasMore, items.size, error, onRetry)
            }
        }
    }
}

/**
 * Connects one feed view model to its grid. The same collected state drives the paging trigger and
 * the grid, and both item clicks and retry taps go back to that view model.
 */
@Composable
fun LoadMoreGrid(
    masterViewModel: SelroZaDetailFeedViewModel,
    gridState: LazyStaggeredGridState,
    scale: Float,
    modifier: Modifier = Modifier,
) {
    val state by masterViewModel.uiState.collectAsState()
    LoadMoreFooter(
        gridState,
        state.items.size,
        state.isLoadingMore,
        state.hasMore,
        state.isRefreshing,
        state.error,
        masterViewModel::loadMore,
    )
    // The empty state appears only when there are no items and no refresh is running, so a first
    // refresh shows the footer row instead of the placeholder.
    Surface(modifier = modifier.fillMaxSize(), color = Color(0xFF141417)) {
        ConceptGrid(
            items = state.items,
            gridState = gridState,
            isRefreshing = state.isRefreshing,
            scale = scale,
            isLoadingMore = state.isLoadingMore,
            hasMore = state.hasMore,
            error = state.error,
            showEmpty = state.items.isEmpty() && !state.isRefreshing,
            onItemClick = masterViewModel::onItemClick,
            onRetry = masterViewModel::loadMore,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Draws nothing. It watches the grid's last visible index and calls onLoadMore when the end is
 * near and no load, refresh or error is pending.
 */
@Composable
fun LoadMoreFooter(
    gridState: LazyStaggeredGridState,
    itemCount: Int,
    isLoadingMore: Boolean,
    hasMore: Boolean,
    isRefreshing: Boolean,
    error: String?,
    onLoadMore: () -> Unit,
    threshold: Int = 5,
) {
    // Stops repeated calls while scrolling keeps emitting. It is cleared only when the effect
    // restarts with isLoadingMore false, which means once the requested load has finished.
    var loadRequested by remember { mutableStateOf(false) }
    // error is not an effect key, so it is read through updated state: a new error blocks paging
    // at the next emission without restarting the collector.
    val currentError by rememberUpdatedState(error)
    // Any change of key restarts the collector with fresh values. snapshotFlow emits the current
    // last index at once, so a finished load is re-checked without the user having to scroll.
    LaunchedEffect(gridState, itemCount, isLoadingMore, hasMore, isRefreshing) {
        if (!isLoadingMore) loadRequested = false
        // Requests the next page once the last visible item is within the threshold of the end.
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
            .collect { lastVisibleIndex ->
                if (!loadRequested && hasMore && !isLoadingMore && !isRefreshing && currentError == null &&
                    itemCount > 0 && lastVisibleIndex >= itemCount - threshold
                ) {
                    // For example, with 20 items and threshold 5, a last visible index of 15 or
                    // more triggers a load. An empty grid reports -1, and itemCount 0 blocks it
                    // anyway.
                    loadRequested = true
                    onLoadMore()
                }
            }
    }
}

/**
 * Equal-width text tabs over a 1 dp divider, with a fixed-size indicator centred under the
 * selected tab. Tapping a tab only reports its index; the caller decides what happens.
 */
@Composable
fun TabRow(
    selectedIndex: Int,
    titles: List<String>,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val backgroundColor = Color(0xFF141417)
    val selectedColor = Color(0xFFFFFFFF)
    val unselectedColor = Color(0xFF7A7A7D)
    val indicatorColor = Color(0xFFB5FF00)
    val dividerColor = Color(0xFF222026)
    val indicatorWidth = 25.dp
    val indicatorHeight = 3.dp
    // The early return also keeps the coerceIn below valid, since an empty list has lastIndex -1
    // and coerceIn(0, -1) would throw.
    if (titles.isEmpty()) return
    val selected = selectedIndex.coerceIn(0, titles.lastIndex)
    BoxWithConstraints(
        modifier.fillMaxWidth().height(50.dp).background(backgroundColor)
    ) {
        // Matches the equal weights of the Row below, so the indicator math lines up with the tab
        // boxes.
        val tabWidth = maxWidth / titles.size
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(1.dp)
                .background(dividerColor)
        )
        Row(Modifier.fillMaxSize()) {
            titles.forEachIndexed { index, title ->
                Box(
                    Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable { onTabSelected(index) },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(title, color = if (index == selected) selectedColor else unselectedColor)
                }
            }
        }
        // The indicator is placed at the selected tab's left edge plus half the spare width. For
        // example, 360 dp with two tabs gives tabWidth 180, so selecting tab 1 puts it at 180 +
        // 77.5 = 257.5 dp.
        Box(
            Modifier
                .align(Alignment.BottomStart)
                .offset(x = tabWidth * selected + (tabWidth - indicatorWidth) / 2)
                .width(indicatorWidth)
                .height(indicatorHeight)
                .background(indicatorColor, RoundedCornerShape(indicatorHeight))
        )
    }
}

/**
 * Uses alpha for both the background and the title, so they fade together. A blank title falls
 * back to a default string, and the overflow button is dropped for deleted concepts.
 */
@Composable
fun TopBar(
    title: String,
    alpha: Float,
    isDeleted: Boolean,
    onBack: () -> Unit,
    onMore: () -> Unit,
) {
    AppTopBar(
        title = title.ifBlank { "\u6b21\u5143" },
        onBack = onBack,
        backgroundAlpha = alpha,
        titleAlpha = alpha,
        actions = {
            if (!isDeleted) {
                IconButton(onClick = onMore) {
                    Icon(Icons.Default.MoreVert, contentDescription = null, tint = Color.White)
                }
            }
        },
    )
}

/**
 * The detail screen's actions (ConceptViewModel.handleAction; Initialize, Retry and the cases in
 * SelroZaActions.kt), and the compiled forms the Java lambda groups (ComposeDispatchLambda) call
 * under this name.
 */
abstract class SelroZaScreen {
    /**
     * Static entry points, one for each composable. Each one runs the matching function through
     * composeIn with the caller's composer and changed flags, turns a null modifier into the
     * default Modifier, and unwraps grid state arguments through .real.
     */
    companion object {
        /**
         * Inside the companion the unqualified names resolve to these wrappers, so each body uses
         * the app.concept2 prefix to reach the top-level composable.
         */
        @JvmStatic
        fun EmptyState(modifier: Modifier?, composer: t_2, changed: Int) = composeIn(composer, changed) { app.concept2.EmptyState(modifier ?: Modifier) }

        /**
         * LoadingFooter in compiled form (FooterItem, the staggered grid's footer): [itemCount] items,
         * [error] (null when none), a null modifier is the default.
         */
        @JvmStatic
        fun LoadingFooter(itemCount: Int, changed: Int, composer: t_2, error: String?, modifier: Modifier?, retryCallback: () -> Unit, loading: Boolean, hasMore: Boolean) =
            composeIn(composer, changed) { app.concept2.LoadingFooter(loading, hasMore, itemCount, error, retryCallback, modifier ?: Modifier) }

        /** GridPair in compiled form (ButtonRowContent restarts it). */
        @JvmStatic
        fun GridPair(pair: Int, selectedTab: Int, scale: Float, masterViewModel: SelroZaDetailFeedViewModel, theaterViewModel: SelroZaDetailFeedViewModel, masterGridState: app.lazylist.w_2, theaterGridState: app.lazylist.w_2, composer: t_2, changed: Int) =
            composeIn(composer, changed) { app.concept2.GridPair(pair, selectedTab, scale, masterViewModel, theaterViewModel, masterGridState.real, theaterGridState.real) }

        /** ConceptGrid in compiled form (CardListContent restarts it); a null modifier is the default. */
        @JvmStatic
        fun ConceptGrid(items: List<SelroZaDetailFeedItem>, gridState: app.lazylist.w_2, isRefreshing: Boolean, scale: Float, isLoadingMore: Boolean, hasMore: Boolean, error: String?, showEmpty: Boolean, onItemClick: (SelroZaDetailFeedItem) -> Unit, onRetry: () -> Unit, modifier: Modifier?, composer: t_2, changed: Int) =
            composeIn(composer, changed) { app.concept2.ConceptGrid(items, gridState.real, isRefreshing, scale, isLoadingMore, hasMore, error, showEmpty, onItemClick, onRetry, modifier ?: Modifier) }

        /** LoadMoreFooter in compiled form (CardContent kind 0 restarts it). */
        @JvmStatic
        fun LoadMoreFooter(gridState: app.lazylist.w_2, itemCount: Int, isLoadingMore: Boolean, hasMore: Boolean, isRefreshing: Boolean, error: String?, onLoadMore: () -> Unit, threshold: Int, composer: t_2, changed: Int) =
            composeIn(composer, changed) { app.concept2.LoadMoreFooter(gridState.real, itemCount, isLoadingMore, hasMore, isRefreshing, error, onLoadMore, threshold) }

        /** TopBar in compiled form (ConfirmDialogContent restarts it). */
        @JvmStatic
        fun TopBar(title: String, alpha: Float, isDeleted: Boolean, onBack: () -> Unit, onMore: () -> Unit, composer: t_2, changed: Int) =
            composeIn(composer, changed) { app.concept2.TopBar(title, alpha, isDeleted, onBack, onMore) }

        /** The staggered grid's empty-state item (StaggeredGridContent adds it under the key "empty_state"). */
        @JvmField
        val gridLambda = l1.e_2({ _: f0.f_2, composer: t_2, changed: Int -> EmptyState(null, composer, changed and 14) }, 1581392830, false)

        /** Description, the detail grid's item (CommentListItemContent kind 3); a null modifier is the default. */
        @JvmStatic
        fun Description(item: SelroZaDetailFeedItem, onClick: () -> Unit, modifier: Modifier?, composer: t_2, changed: Int) =
            composeIn(composer, changed) { app.concept2.Description(item, onClick, modifier ?: Modifier) }
    }
}
