/*
 * Composes the main feed screen. MainFeedContent gets the shared PageTracker from Koin, builds
 * MainFeedViewModel through a factory that wraps it, and drives a two-page pager from the view
 * model's HomeUiState. Page changes go back through HomePageSelector. The same tracker also
 * supplies per-page load states, keyed by page name. MainFeedTopBar lays out two FeedTab entries,
 * looking up each one's state by key, next to a search-icon button. FeedTab swaps its label for a
 * progress ring whenever its state is not Idle.
 */
package app.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.screen.LayoutHelper
import app.compose.screen.StackMode
import app.home.state.LocalHomeState
import app.player.session.PlayerCoordinator
import app.concept.ui.dpToEm as scaledSp
import app.feed.ui.HomeTabLambda
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.flow.StateFlow
import org.koin.compose.koinInject

/**
 * 渲染主 Feed（两页叠放，滑动切换）。
 */
@Composable
fun MainFeedContent(modifier: Modifier = Modifier, visible: Boolean) {
    // The tracker is injected rather than created here, so one instance backs both the view model
    // (through the factory) and the load-state flow read below.
    val sceneState = koinInject<PageTracker>()
    // remember keeps one factory across recompositions. viewModel() uses it only when no
    // MainFeedViewModel exists yet for the current owner.
    val factory = remember { PageTrackerFactory(sceneState) }
    val viewModel = viewModel<MainFeedViewModel>(factory = factory)
    // The holder itself is passed to the page content lambda, while uiState unwraps it for this
    // function's own reads.
    val uiStateHolder = viewModel.state.collectAsState()
    val uiState by uiStateHolder
    // Per page load states, keyed "FollowingPage"/"HomePage" (the tracker's trigger states).
    @Suppress("UNCHECKED_CAST")
    val loadStates by (sceneState.triggerStateFlow as StateFlow<Map<String, LoadState>>).collectAsState()
    val homeState = LocalHomeState.current
    // This is true only while the home state's overlay count is exactly 0. FeedOverlay receives it
    // together with uiState.
    val noOverlay = homeState.overlayCount.collectAsState().value == 0
    koinInject<PlayerCoordinator>()

    // The effect is keyed on homeState, so it rebinds only when a different home state is
    // provided. selectedScene is read as it stands when the effect starts, and a later scene
    // change alone does not rebind.
    LaunchedEffect(homeState) {
        sceneState.bindHomeState(homeState, uiState.selectedScene)
    }

    // Two pages are stacked with StackMode.ZStack, showing uiState.selectedIndex. HomeTabLambda
    // draws each page with the visible flag, and FeedOverlay is drawn over them.
    LayoutHelper.IndexedPager(
        2,
        uiState.selectedIndex,
        HomePageSelector(viewModel, 0) as (Int) -> Unit,
        modifier.fillMaxSize().background(Color.Black),
        StackMode.ZStack,
        true,
        true,
        { page: Int -> HomeTabLambda(uiStateHolder, 1, visible).invoke(page, currentComposer, 0) },
        { FeedOverlay(uiState, noOverlay) },
    )
}

/**
 * 单个 Tab：空闲时显示标题，加载中显示进度圈。
 */
@Composable
fun FeedTab(
    label: String,
    selected: Boolean,
    state: LoadState,
    onClick: () -> Unit,
) {
    val textStyle = TextStyle(
        fontSize = scaledSp(16),
        fontWeight = FontWeight.SemiBold,
        shadow = Shadow(
            color = Color.Black.copy(alpha = 0.45f),
            offset = Offset(0f, 1f),
            blurRadius = 4f
        )
    )
    // A fixed 60 by 44 dp box gives each tab the same hit area whether it shows text or an 18 dp
    // ring.
    Box(
        modifier = Modifier
            .size(60.dp, 44.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only Idle shows the label. Any other state replaces the text with an indicator, but
            // the tab stays clickable.
            if (state == LoadState.Idle) {
                // The selected tab draws at full opacity and the others at 0.6.
                Text(
                    text = label,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White.copy(alpha = if (selected) 1f else 0.6f),
                    textAlign = TextAlign.Center,
                    style = textStyle
                )
            } else {
                // Ordinal 1 draws a static full ring (progress fixed at 1f), and ordinal 2 draws
                // an indeterminate spinner. Any other non-Idle ordinal leaves the tab empty.
                // Reordering the enum therefore changes which state gets which look.
                when (state.ordinal) {
                    1 -> CircularProgressIndicator(
                        progress = { 1f },
                        modifier = Modifier.size(18.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )

                    2 -> CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )

                    else -> {}
                }
            }
        }
    }
}

/**
 * 顶栏右侧按钮。
 */
@Composable
fun TopBarActionButton(onClick: () -> Unit, modifier: Modifier) {
    // At 48 dp the button keeps a standard touch size. Because contentDescription is null,
    // accessibility services announce no label for it.
    IconButton(onClick = onClick, modifier = modifier.size(48.dp)) {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
            tint = Color.White
        )
    }
}

/**
 * 主 Feed 顶栏：关注 / 推荐 Tab 与右侧按钮。
 */
@Composable
fun MainFeedTopBar(
    index: Int,
    states: Map<String, LoadState>,
    onTab: (Int) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(top = 8.dp)
            .height(44.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This 54 dp spacer mirrors the 54 dp action box at the end, so the weighted middle box
        // and its tabs stay centred on the screen width.
        Spacer(Modifier.width(54.dp))
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            Row(
                modifier = Modifier.height(44.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 关注：下标 0
                FeedTab(
                    label = "关注",
                    selected = index == 0,
                    state = states["FollowingPage"] ?: LoadState.Idle,
                    onClick = { onTab(0) }
                )

                // 推荐：下标 1
                FeedTab(
                    label = "推荐",
                    selected = index == 1,
                    state = states["HomePage"] ?: LoadState.Idle,
                    onClick = { onTab(1) }
                )
            }
        }
        // Aligning to the end with 6 dp of end padding keeps the 48 dp button inside the 54 dp
        // slot.
        Box(modifier = Modifier.width(54.dp), contentAlignment = Alignment.CenterEnd) {
            TopBarActionButton(
                onClick = onClick,
                modifier = Modifier.padding(end = 6.dp)
            )
        }
    }
}
