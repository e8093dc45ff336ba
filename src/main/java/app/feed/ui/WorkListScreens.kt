/*
 * Builds the profile works grid. drawWorkDetailPanel collects the view model's state, injects the
 * like and play-count centers from Koin, and provides them through composition locals to
 * drawFeedList. drawFeedList then shows a full-screen spinner, a full-screen error with retry, or
 * a three-column staggered grid. Each card (drawWorkItem) reads those locals, so it must be
 * composed under that provider. Taps on cards, footer and buttons become MyFeedListAction values
 * sent back through onAction. The WorkListScreens object exposes the same composables as static
 * functions that take a composer and a changed value and run the body through composeIn.
 */
package app.feed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evbevio.zaoci.R
import app.profile.ProfileLocals
import app.media.picker.UiHelpers.formatCount
import grid.VerticalStaggeredGrid
import image.NetworkImage
import indicator.RefreshIndicator
import app.toggle.ToggleRepository as LikeCenter
import app.toggle.ToggleCount as LikeSnapshot
import org.koin.compose.koinInject
import org.koin.core.qualifier.named
import app.concept2.LoadMoreFooter
import app.comment.list.ConceptSelectionSheetKt
import androidx.compose.runtime.currentComposer
import app.counter.CounterStore as PlayCountCenter
import app.counter.CounterMode as SeedPolicy
import refresh.RefreshState
import app.concept.ui.dpToEm as dpToSp
import androidx.compose.runtime.t_2
import composebridge.composeIn

/**
 * The default factory throws, so reading this local outside a CompositionLocalProvider fails
 * during composition; drawWorkDetailPanel is the provider. Because it is static, supplying a
 * different instance recomposes the whole provided subtree rather than only the readers.
 */
val LocalLikeCenter = staticCompositionLocalOf<LikeCenter> { error("LikeCenter not provided") }

/**
 * Same contract as LocalLikeCenter, for the play counts that drawWorkItem shows on the user's own
 * works.
 */
val LocalPlayCountCenter = staticCompositionLocalOf<PlayCountCenter> { error("PlayCountCenter not provided") }

/** Draft-box card: blurred cover with a "草稿箱" badge in the top-start corner. */
@Composable
fun drawLabeledSection(coverUrl: String, onClick: () -> Unit) {
    // The clip is applied before clickable, so the press feedback stays inside the rounded
    // corners.
    Box(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(4))
            .clickable(onClick = onClick)
    ) {
        // The fixed aspect ratio gives every card the same height for a given column width,
        // matching drawWorkItem's cards.
        Box(Modifier.fillMaxWidth().aspectRatio(0.6896551f)) {
            NetworkImage(coverUrl, null, Modifier.fillMaxSize(), ContentScale.Crop)
            // The cover is drawn twice, sharp and then blurred on top, and a translucent white
            // wash follows, so the stacking order of these three layers decides the look.
            NetworkImage(coverUrl, null, Modifier.fillMaxSize().blur(10.dp), ContentScale.Crop)
            Box(Modifier.fillMaxSize().blur(10.dp).background(Color.White.copy(alpha = 0.18f)))
            // The outer padding places the badge 9 dp from the start and 8 dp from the top. The
            // background comes before the inner horizontal padding, so the dark pill includes
            // those 6 dp on each side.
            Box(
                Modifier.align(Alignment.TopStart)
                    .padding(start = 9.dp, top = 8.dp)
                    .height(14.dp)
                    .background(Color.Black.copy(alpha = 0.43f), RoundedCornerShape(7))
                    .padding(horizontal = 6.dp),
                contentAlignment = Alignment.Center,
            ) {
                // With font padding turned off, the 8-unit text sits vertically centered inside
                // the 14 dp pill.
                BasicText(
                    "草稿箱",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = dpToSp(8f),
                        fontWeight = FontWeight.Normal,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
            }
        }
    }
}

@Composable
fun drawNoWorksPlaceholder() {
    // The 100 dp vertical padding gives the placeholder its height; it has no click target.
    Column(
        Modifier.fillMaxWidth().padding(vertical = 100.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "他还没有作品哦",
            color = Color.White.copy(alpha = 0.8f),
            fontSize = dpToSp(15f),
            fontWeight = FontWeight.SemiBold,
        )
    }
}

@Composable
fun drawFeedList(
    modifier: Modifier,
    state: MyFeedListUiState,
    isMine: Boolean,
    bottomPadding: Float,
    gridState: LazyStaggeredGridState,
    onAction: (MyFeedListAction) -> Unit,
) {
    // These locals feed LoadMoreFooter, while the branches below read state directly and see the
    // same values.
    val items = state.items
    val itemCount = items.size
    val hasMore = state.hasMore
    val isLoadingMore = state.isLoadingMore
    val isLoading = state.isRefreshing
    val errorMessage = state.error
    // This call comes before the branch, so the footer logic receives the grid state and flags on
    // every composition, whichever of the three layouts is shown; threshold 0 is passed as is.
    LoadMoreFooter(
        gridState,
        itemCount,
        isLoadingMore = isLoadingMore,
        hasMore = hasMore,
        isRefreshing = isLoading,
        error = errorMessage,
        onLoadMore = { onAction(MyFeedListAction.LoadMore) },
        threshold = 0,
    )
    // The full-screen spinner appears only when there are no items yet; when a refresh runs with
    // items present, the grid stays visible.
    if (state.isRefreshing && items.isEmpty()) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            RefreshIndicator(RefreshState.Triggered)
        }
    } else if (state.error != null && items.isEmpty()) {
        // An error with no items replaces the grid. For example, an error with 0 items shows the
        // message and a Retry button, while the same error with 12 items keeps the grid and leaves
        // the retry hint to the footer.
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(state.error ?: "", color = Color.White.copy(alpha = 0.85f))
                Spacer(Modifier.height(12.dp))
                Button(
                    onClick = { onAction(MyFeedListAction.Retry) },
                    content = WorkListButtonContents.retry,
                )
            }
        }
    } else {
        // Three fixed columns, with 8/9 dp outer padding and 4 dp gaps both ways. gridState
        // belongs to drawWorkDetailPanel, so this grid's scroll position drives the at-top check
        // there.
        VerticalStaggeredGrid(
            StaggeredGridCells.Fixed(3),
            modifier.fillMaxSize(),
            gridState,
            PaddingValues(horizontal = 8.dp, vertical = 9.dp),
            Arrangement.spacedBy(4.dp),
            Arrangement.spacedBy(4.dp),
        ) {
            // Each work becomes one card, and the lambdas capture the item so that Open and Like
            // carry the tapped work.
            items(state.items) { item ->
                drawWorkItem(
                    item,
                    isMine,
                    { onAction(MyFeedListAction.Open(item)) },
                    { onAction(MyFeedListAction.Like(item)) },
                )
            }
            // Full-line spans place the footer and the spacer below all three columns instead of
            // inside one column.
            item(span = StaggeredGridItemSpan.FullLine) {
                drawLoadingState(
                    state.isLoadingMore,
                    state.hasMore,
                    state.items.size,
                    state.error,
                    { onAction(MyFeedListAction.LoadMore) },
                )
            }
            item(span = StaggeredGridItemSpan.FullLine) {
                // Adds bottomPadding, read as dp, of scrollable space after the footer.
                Spacer(Modifier.height(bottomPadding.dp))
            }
        }
    }
}

/** List footer: spinner while loading, retry hint on error, end marker when nothing more is left. */
@Composable
fun drawLoadingState(
    isLoading: Boolean,
    hasMore: Boolean,
    itemCount: Int,
    errorMessage: String?,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This is checked first, so a load-more in progress shows the spinner even if an error from an
    // earlier attempt is still set.
    if (isLoading) {
        Box(
            modifier.fillMaxWidth().padding(vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            RefreshIndicator(RefreshState.Triggered)
        }
    } else if (errorMessage != null && itemCount > 0) {
        // The error footer requires itemCount > 0 because drawFeedList already shows the
        // full-screen error for an empty list. Tapping anywhere on the row calls onRetry, which
        // drawFeedList wires to LoadMore rather than Retry.
        Box(
            modifier.fillMaxWidth().padding(vertical = 12.dp).clickable(onClick = onRetry),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                "加载失败，点击重试",
                color = Color.White.copy(alpha = 0.85f),
                fontSize = dpToSp(13f),
            )
        }
    } else if (!hasMore && itemCount > 0) {
        // The end marker shows only when nothing more is left and at least one item exists. With
        // hasMore true and no loading or error, the footer renders nothing.
        ConceptSelectionSheetKt.NoMoreContent(null, t_2.wrap(currentComposer), 0)
    }
}

@Composable
fun drawWorkDetailPanel(
    userId: String?,
    isMine: Boolean,
    showLikedWorks: Boolean,
    refreshKey: Int?,
    bottomPadding: Float,
    modifier: Modifier = Modifier,
    viewModel: MyFeedListViewModel = viewModel(),
) {
    // Each emission of uiState recomposes the panel and passes the new state down to drawFeedList.
    val uiState by (viewModel.uiState as kotlinx.coroutines.flow.StateFlow<MyFeedListUiState>).collectAsState()
    val gridState = rememberLazyStaggeredGridState()
    // Both centers are resolved from Koin by qualifier and handed to the cards through the
    // composition locals below, so every card of this panel shares the same instances.
    val likeCenter = koinInject<LikeCenter>(named("likeCenter"))
    val playCountCenter = koinInject<PlayCountCenter>(named("playCount"))
    val screenEvents = ProfileLocals.profileLocal.real.current
    // derivedStateOf notifies readers only when the boolean flips, not on every scroll pixel; "at
    // top" means index 0 with offset 0.
    val isAtTop = remember {
        derivedStateOf { gridState.firstVisibleItemIndex == 0 && gridState.firstVisibleItemScrollOffset == 0 }
    }
    // rememberUpdatedState lets the refresh effect read the current state, scroll position and
    // refresh call without listing them as keys, so scrolling or state changes never restart it.
    val latestState = rememberUpdatedState(uiState)
    val latestIsAtTop = rememberUpdatedState(isAtTop.value)
    val latestRefresh = rememberUpdatedState({ viewModel.triggerRefresh() })
    // A new refresh key reloads the list only while it is scrolled to the top and idle.
    LaunchedEffect(screenEvents, refreshKey) {
        // For example, refreshKey going from 3 to 4 while the grid sits at index 0 with no refresh
        // running calls triggerRefresh. At index 5 the change is dropped and is not replayed when
        // the user scrolls back up. A null key never refreshes.
        if (refreshKey != null && latestIsAtTop.value && !latestState.value.isRefreshing) {
            latestRefresh.value()
        }
    }
    // Restarts whenever the user, ownership or liked-works flag changes, and cancels any earlier
    // run still in progress. A null userId is passed on as an empty string.
    LaunchedEffect(userId, isMine, showLikedWorks) {
        InitFeedListAction(userId ?: "", viewModel, isMine, showLikedWorks).invoke(this)
    }
    // drawWorkItem reads these locals; composing the grid outside this provider would hit the
    // throwing defaults.
    CompositionLocalProvider(
        LocalLikeCenter provides likeCenter,
        LocalPlayCountCenter provides playCountCenter,
    ) {
        // viewModel::handleEvent receives every MyFeedListAction from the grid, the footer and the
        // cards.
        drawFeedList(modifier, uiState, isMine, bottomPadding, gridState, viewModel::handleEvent)
    }
}

@Composable
fun drawInspirationEmptyState(callback: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(vertical = 100.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "是时候发挥想象了",
            color = Color.White.copy(alpha = 0.8f),
            fontSize = dpToSp(15f),
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(24.dp))
        // The button just forwards to the caller's callback; its label comes from
        // WorkListButtonContents.create.
        Button(
            onClick = callback,
            shape = RoundedCornerShape(29),
            content = WorkListButtonContents.create,
        )
    }
}

/**
 * Work card. Own works show the play count; other users' works show author and like button.
 * Like and play counts come from the shared centers, seeded from the feed detail when still empty.
 */
@Composable
fun drawWorkItem(
    item: MyFeedListItem,
    isMine: Boolean,
    onClick: () -> Unit,
    onLikeClick: () -> Unit,
) {
    // Provided by drawWorkDetailPanel; reading it throws if the card is composed outside that
    // provider.
    val likeCenter = LocalLikeCenter.current
    val playCountCenter = LocalPlayCountCenter.current
    val id = item.id
    val detail = item.detail
    // Keyed on id so recomposition does not call getOrCreate again. A changed detail for the same id
    // is not re-seeded here. A likeStatus of 1 counts as liked; any other value or a missing like
    // counts as not liked with a count of 0.
    val likeEntry = remember(id) {
        // For example, a detail with likeStatus 1 and belikeCount 42 offers (true, 42) under
        // IfEmpty. The entry is remembered per id, so later details for that id are ignored by
        // this card.
        likeCenter.getOrCreate(
            id,
            LikeSnapshot(detail?.like?.likeStatus == 1, detail?.like?.belikeCount ?: 0L),
            SeedPolicy.IfEmpty,
        )
    }
    // Collecting the entry's flows means a like change for this id recolors this card wherever it
    // was made; a null value counts as not liked below.
    val liked by likeEntry.isSelected.collectAsState()
    val likeCount by likeEntry.count.collectAsState()
    // Same seeding as the like entry: the detail's playCount, or 0, passed with IfEmpty and
    // remembered per id.
    val playCountEntry = remember(id) {
        playCountCenter.updateCounter(id, detail?.counter?.playCount ?: 0L, SeedPolicy.IfEmpty)
    }
    val playCount by playCountEntry.stateFlow.collectAsState()
    // indication = null removes the press ripple; this clickable overload still takes the
    // remembered interaction source.
    Box(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(4))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() },
            )
    ) {
        Box(Modifier.fillMaxWidth().aspectRatio(0.6896551f)) {
            NetworkImage(item.coverUrl, null, Modifier.fillMaxSize(), ContentScale.Crop)
            // The pinned badge uses the same position and pill styling as the draft card's badge.
            if (item.isPinned) {
                Box(
                    Modifier.align(Alignment.TopStart)
                        .padding(start = 9.dp, top = 8.dp)
                        .height(14.dp)
                        .background(Color.Black.copy(alpha = 0.43f), RoundedCornerShape(7))
                        .padding(horizontal = 6.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    BasicText(
                        "置顶",
                        style = TextStyle(
                            color = Color.White,
                            fontSize = dpToSp(8f),
                            fontWeight = FontWeight.Normal,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                    )
                }
            }
            // The 82 dp gradient from transparent to 55% black sits under the white text at the
            // bottom of the cover.
            Box(
                Modifier.align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(82.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Black.copy(alpha = 0f), Color.Black.copy(alpha = 0.55f))
                        )
                    )
            ) {
                // Own works show only the play count at the bottom end; other users' works show
                // the avatar, name and like control instead.
                if (isMine) {
                    Row(
                        Modifier.align(Alignment.BottomEnd).padding(end = 9.dp, bottom = 9.dp),
                        horizontalArrangement = Arrangement.spacedBy(3.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painterResource(R.drawable.profile_play),
                            null,
                            Modifier.size(9.dp),
                            tint = Color.White,
                        )
                        // A null count is shown as formatCount(0L).
                        Text(
                            formatCount(playCount ?: 0L),
                            color = Color.White,
                            fontSize = dpToSp(10f),
                            fontWeight = FontWeight.Normal,
                        )
                    }
                } else {
                    Row(
                        Modifier.align(Alignment.BottomStart)
                            .fillMaxWidth()
                            .padding(start = 9.dp, end = 9.dp, bottom = 9.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The avatar and its 5 dp spacer appear only when an avatar URL exists;
                        // otherwise the name starts at the left padding.
                        if (item.relateAvatar != null) {
                            NetworkImage(
                                item.relateAvatar,
                                null,
                                Modifier.size(22.dp)
                                    .clip(RoundedCornerShape(3))
                                    .background(Color.White.copy(alpha = 0.08f)),
                                ContentScale.Crop,
                            )
                            Spacer(Modifier.width(5.dp))
                        }
                        // weight(1f) lets the name take the leftover width and ellipsize on one
                        // line, so the like control keeps its space.
                        Text(
                            item.relateName ?: "",
                            Modifier.weight(1f),
                            color = Color.White,
                            fontSize = dpToSp(8f),
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        Spacer(Modifier.width(8.dp))
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(2.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The tap only sends Like upward. The icon color and count change when
                            // the center's flows emit, not locally here.
                            IconButton(onClick = onLikeClick, modifier = Modifier.size(20.dp)) {
                                Icon(
                                    Icons.Filled.Favorite,
                                    null,
                                    tint = if (liked == true) Color.Red else Color.White,
                                )
                            }
                            Text(
                                formatCount(likeCount ?: 0L),
                                color = Color.White,
                                fontSize = dpToSp(10f),
                                fontWeight = FontWeight.Normal,
                            )
                        }
                    }
                }
            }
        }
    }
}

/** The footer in compiled form, as ComposeContentLambda calls it under this name. */
object WorkListScreens {
    /**
     * onRetry's return value is discarded, and a null modifier falls back to the empty Modifier.
     */
    @JvmStatic
    fun loadMoreFooter(
        itemCount: Int, changed: Int, composer: t_2, error: String?, modifier: Modifier?,
        onRetry: () -> Any?, isLoading: Boolean, hasMore: Boolean,
    ) = composeIn(composer, changed) {
        // Arguments are reordered into drawLoadingState's order: isLoading, hasMore, itemCount,
        // error.
        drawLoadingState(isLoading, hasMore, itemCount, error, { onRetry() }, modifier ?: Modifier)
    }

    /** The works grid in compiled form, as its restart lambda (VersionNoticeContent) calls it. */
    @JvmStatic
    fun drawWorkDetailPanel(
        userId: String?, isMine: Boolean, showLikedWorks: Boolean, refreshKey: Int?, bottomPadding: Float,
        modifier: Modifier?, viewModel: MyFeedListViewModel?, composer: t_2, changed: Int,
    ) = composeIn(composer, changed) {
        // With a null view model, the call below omits the argument, so the panel's default
        // viewModel() supplies one.
        if (viewModel != null) {
            app.feed.ui.drawWorkDetailPanel(userId, isMine, showLikedWorks, refreshKey, bottomPadding, modifier ?: Modifier, viewModel)
        } else {
            app.feed.ui.drawWorkDetailPanel(userId, isMine, showLikedWorks, refreshKey, bottomPadding, modifier ?: Modifier)
        }
    }

    /** The grid in compiled form, as FeedContentScreen calls it. */
    @JvmStatic
    fun drawFeedList(
        modifier: Modifier, state: MyFeedListUiState, isMine: Boolean, bottomPadding: Float,
        gridState: LazyStaggeredGridState, onAction: Function1<Any?, Any?>, composer: t_2, changed: Int,
    ) = composeIn(composer, changed) {
        // onAction is loosely typed; every MyFeedListAction from the grid is forwarded to it
        // unchanged.
        app.feed.ui.drawFeedList(modifier, state, isMine, bottomPadding, gridState) { onAction(it) }
    }

    /** The empty state's compiled form, as SwitchedComposableLambda kind 0 restarts it. */
    @JvmStatic
    fun drawInspirationEmptyState(callback: () -> Any?, composer: t_2, changed: Int) =
        composeIn(composer, changed) { app.feed.ui.drawInspirationEmptyState { callback() } }

    /** The empty works placeholder's compiled form, as UiActionDispatcher kind 7 restarts it. */
    @JvmStatic
    fun drawNoWorksPlaceholder(changed: Int, composer: t_2) = composeIn(composer, changed) { app.feed.ui.drawNoWorksPlaceholder() }
}
