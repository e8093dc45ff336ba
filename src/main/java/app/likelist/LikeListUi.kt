/*
 * Draws a two-column staggered grid of cover-and-title cards from the StateFlow of
 * LikeListViewModel. likeListScreen collects that state, keeps one grid state, and passes both to
 * LikeListContent, which shows a full-screen loader, a full-screen error with retry, or the grid.
 * The grid ends with an empty-state row when there are no items, a LikeListFooter row and a bottom
 * spacer. The screen also puts a RefreshTarget into the CallbackRegistry from ProfileLocals, so
 * the host can read isRefreshing and whether the grid is at the top, and can call silentRefresh.
 * LikeListUi exposes the footer, the card and the empty state through static functions that take a
 * composer and a changed value.
 */
package app.likelist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import app.concept.ui.dpToEm as scaledSp
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import f3.k
import grid.VerticalStaggeredGrid
import indicator.IndicatorState
import loading.LoadingIndicator
import app.concept2.LoadMoreFooter as LoadMoreStaggeredGrid
import app.comment.list.ConceptSelectionSheetKt
import androidx.compose.runtime.currentComposer
import app.profile.ProfileLocals
import app.profile.CallbackRegistry
import app.profile.RefreshTarget
import app.messages.ActionSuspendLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.feed.viewmodel.ActionDispatcher
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.t_2
import composebridge.composeIn

/**
 * Rendered as a full-line row inside the grid, not in place of it, so the footer row and the
 * bottom spacer still follow it when the list is empty.
 */
@Composable
fun LikeListEmpty() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 100.dp),
        verticalArrangement = Arrangement.spacedBy(7.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "暂无内容",
            color = Color.White.copy(alpha = 0.8f),
            fontSize = scaledSp(15f),
            fontWeight = k.f,
        )
        Text(
            text = "喜欢的作品会展示在这里",
            color = Color.White.copy(alpha = 0.8f),
            fontSize = scaledSp(15f),
            fontWeight = k.f,
        )
    }
}

/**
 * The cover ratio is clamped first: a stored 0.5 becomes 0.857, so a 140dp-wide card gets a 163dp
 * cover instead of a 280dp one, while 1.5 stays as it is and gives 93dp. The title is one
 * ellipsized line with fixed padding, so cards differ in height only by their cover.
 */
@Composable
fun LikeListCard(item: LikeListItem, onClick: () -> Unit) {
    // The cover is never taller than 7/6 of its width
    val aspectRatio = item.aspectRatio.coerceAtLeast(0.85714287f)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(Color(0xFF19191E))
            .clickable(onClick = onClick),
    ) {
        // The translucent white backdrop shows wherever the image draws nothing, for example
        // before it has loaded.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio)
                .background(Color.White.copy(alpha = 0.3f)),
        ) {
            // Crop fills the clamped box and cuts the edges of any image whose own ratio differs
            // from it.
            AsyncImage(
                model = item.coverUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        Text(
            text = item.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 9.dp)
                .padding(top = 12.dp, bottom = 10.dp),
            color = Color.White,
            fontSize = scaledSp(13f),
            fontWeight = k.e,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * The order of the checks decides what shows. A first load with no items shows the spinner, but
 * while isRefreshing it falls through to the grid. An error takes the whole screen only when there
 * are no items; once items exist, the error moves to the footer.
 */
@Composable
fun LikeListContent(
    modifier: Modifier,
    uiState: LikeListUiState,
    bottomNavPadding: Dp,
    gridState: LazyStaggeredGridState,
    onItemTap: (String) -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
) {
    val items = uiState.items
    val error = uiState.error
    // Called on every composition before the branch and with the same gridState, so it runs even
    // while the loader or the error screen is shown.
    LoadMoreStaggeredGrid(
        gridState,
        items.size,
        uiState.isLoadingMore,
        uiState.hasMore,
        uiState.isRefreshing,
        uiState.error,
        onLoadMore,
        0,
    )
    // For example, with isLoading true, no items, isRefreshing true and no error, both full-screen
    // branches are skipped and the grid shows only its empty-state row.
    if (uiState.isLoading && items.isEmpty() && !uiState.isRefreshing) {
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator(IndicatorState.Triggered)
        }
    } else if (error != null && items.isEmpty()) {
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The error string itself is the message. The label below calls onRetry, which the
                // screen wires to silentRefresh.
                Text(text = error, color = Color.White.copy(alpha = 0.85f))
                Spacer(Modifier.height(12.dp))
                Text(
                    text = "点击重试",
                    modifier = Modifier.clickable(onClick = onRetry),
                    color = Color(0xFFB5FF00),
                )
            }
        }
    } else {
        // The modifier passed in, with fillMaxSize, goes to whichever of the three branches is
        // shown.
        VerticalStaggeredGrid(
            StaggeredGridCells.Fixed(2),
            modifier.fillMaxSize(),
            gridState,
            PaddingValues(start = 8.dp, top = 9.dp, end = 8.dp, bottom = 9.dp),
            5.dp,
            Arrangement.spacedBy(5.dp),
            null,
            false,
            null,
        ) {
            if (uiState.items.isEmpty()) {
                item(span = StaggeredGridItemSpan.FullLine) {
                    LikeListEmpty()
                }
            }
            // Keys are item ids, so ids must be unique within the list, because lazy layouts
            // reject duplicate keys. A tap passes only the id.
            items(uiState.items as List<LikeListItem>, key = { it.id }) { item ->
                LikeListCard(item) { onItemTap(item.id) }
            }
            item(span = StaggeredGridItemSpan.FullLine) {
                // Gets onLoadMore as its retry action, so tapping a footer error loads the next
                // page again instead of refreshing the whole list.
                LikeListFooter(
                    uiState.isLoadingMore,
                    uiState.hasMore,
                    uiState.items.size,
                    uiState.error,
                    onLoadMore,
                )
            }
            item(span = StaggeredGridItemSpan.FullLine) {
                // Adds bottomNavPadding of scrollable space after the footer, so the footer can be
                // scrolled up by that much.
                Spacer(Modifier.height(bottomNavPadding))
            }
        }
    }
}

/**
 * Shows at most one of three states, checked in this order: a spinner while loading more, even if
 * error is set; a tappable failure label when error is set and items exist; or the end-of-list
 * content when hasMore is false and items exist. With itemCount 0, only the spinner can appear, so
 * an error with 0 items draws nothing here.
 */
@Composable
fun LikeListFooter(
    isLoadingMore: Boolean,
    hasMore: Boolean,
    itemCount: Int,
    error: String?,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (isLoadingMore) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            LoadingIndicator(IndicatorState.Triggered)
        }
    } else if (error != null && itemCount > 0) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp)
                .clickable(onClick = onRetry),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "加载失败，点击重试",
                color = Color.White.copy(alpha = 0.85f),
                fontSize = scaledSp(13f),
            )
        }
    } else if (!hasMore && itemCount > 0) {
        ConceptSelectionSheetKt.NoMoreContent(null, t_2.wrap(currentComposer), 0)
    }
}

/**
 * uiStable is the key under which the refresh target is registered. When it is null, nothing is
 * registered or unregistered.
 */
@Composable
fun likeListScreen(
    uiStable: Int?,
    bottomNavPadding: Dp,
    modifier: Modifier = Modifier,
    viewModel: LikeListViewModel = viewModel(),
) {
    val uiState by (viewModel.uiState as kotlinx.coroutines.flow.StateFlow<LikeListUiState>).collectAsState()
    val gridState = rememberLazyStaggeredGridState()
    val registry = ProfileLocals.profileLocal.real.current as CallbackRegistry
    // derivedStateOf turns the two scroll readings into one Boolean, so readers recompose only
    // when that Boolean flips. It is true only at index 0 with offset 0; being 10px into the first
    // item already gives false.
    val isAtTop by remember {
        derivedStateOf {
            gridState.firstVisibleItemIndex == 0 && gridState.firstVisibleItemScrollOffset == 0
        }
    }
    // These holders let the target, built once per effect key, read the current state, at-top flag
    // and refresh action instead of the values captured at registration, without restarting the
    // effect.
    val latestUiState by rememberUpdatedState(uiState)
    val latestIsAtTop by rememberUpdatedState(isAtTop)
    val refreshAction: () -> Unit = { viewModel.silentRefresh() }
    val latestRefresh by rememberUpdatedState(refreshAction)
    // Exposes this tab's latest state and refresh action to the hosting screen
    DisposableEffect(registry, uiStable) {
        // Each accessor reads its holder at call time, so the host always gets live values.
        val target = RefreshTarget({ latestUiState.isRefreshing }, { latestIsAtTop }, { latestRefresh() })
        // When registry or uiStable changes, the effect disposes first, unregistering the old
        // target, and then registers a new one.
        if (uiStable != null) registry.listeners.put(uiStable, target)
        onDispose { if (uiStable != null) registry.unregister(uiStable, target) }
    }
    // Runs each time the screen enters composition. The view model's init (ActionSuspendLambda's
    // last kind) skips loading while its isRefreshing flag is already set.
    LaunchedEffect(Unit, ActionSuspendLambda(viewModel, null, 28) as suspend CoroutineScope.() -> Unit)
    // Load-more runs in viewModelScope, so a page load that has started keeps going after this
    // screen leaves composition. Retry from the error screen calls the same silentRefresh the host
    // can trigger.
    LikeListContent(
        modifier,
        uiState,
        bottomNavPadding,
        gridState,
        ActionDispatcher(2, viewModel),
        { viewModel.viewModelScope.launch(block = LikeListCollectorCoroutine(viewModel, 3)) },
        viewModel::silentRefresh,
    )
}

/** The footer in compiled form, as ComposeContentLambda calls it under this name. */
object LikeListUi {
    /**
     * Forwards to LikeListFooter with the arguments reordered. A null modifier becomes the plain
     * Modifier, and the result of onRetry is discarded.
     */
    @JvmStatic
    fun loadMoreFooter(
        itemCount: Int, changed: Int, composer: t_2, error: String?, modifier: Modifier?,
        onRetry: () -> Any?, isLoading: Boolean, hasMore: Boolean,
    ) = composeIn(composer, changed) {
        LikeListFooter(isLoading, hasMore, itemCount, error, { onRetry() }, modifier ?: Modifier)
    }

    /** LikeListCard in compiled form (CommentListItemContent's default kind, the grid's items). */
    @JvmStatic
    fun renderLikeItem(item: LikeListItem, onClick: () -> Unit, composer: t_2, changed: Int) =
        composeIn(composer, changed) { LikeListCard(item, onClick) }

    /** The empty state, the grid's full-line item, as ScreenContentLambda kind 18 calls it. */
    @JvmStatic
    fun content(changed: Int, composer: t_2) = composeIn(composer, changed) { LikeListEmpty() }

    /** The same as a grid item's content (scope, composer, changed), as FeedListBuilder adds it. */
    @JvmField
    val emptyState = l1.e_2({ _: Any?, composer: t_2, changed: Int -> content(changed, composer) }, 1813453128, false)
}
