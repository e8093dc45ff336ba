/*
 * Draws a profile screen: a collapsible header, a sticky tab bar and a swipeable pager of works,
 * tags and liked pages. FilterScreen gathers the profile state from ProfileViewModel and starts
 * loading, then builds a pager whose page count follows the tab list. It tracks scroll and layout
 * numbers in remembered state: the header offset, the measured header and tab-row heights, and a
 * saved scroll offset. A nested scroll connection changes the saved offset, derived states turn it
 * into header and tab-row translations, and LoadingContent picks a spinner, an error or the pager.
 * TabRow draws the titles and places an underline under the selected one.
 */
@file:JvmName("TabBarKt")

package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.FloatStateRef
import androidx.compose.runtime.IntStateRef
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.core.NavigationHelper
import app.pager.ConceptPagerScreen
import app.concept.ui.dpToEm as fixedSp
import kotlinx.coroutines.launch

/**
 * Despite its name, this is used as the background fill of the whole 50dp tab bar, not of the
 * underline.
 */
val TAB_INDICATOR_COLOR = Color(0xFF151515)

const val DEFAULT_TAB_INDEX = 0

@Composable
fun LoadingContent(
    state: ProfileState,
    pagerState: PagerState,
    userId: String,
    isCurrentUser: Boolean,
    headerHeight: Int,
    headerOffset: Float
) {
    // Branch order matters: a spinner or an error replaces the pager only while no profile is
    // held, so a reload or failure with a profile already loaded keeps showing the pages.
    when {
        state.isLoading && state.userProfile == null -> {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = Color(0xFFB5FF00))
            }
        }

        state.errorMessage != null && state.userProfile == null -> {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = state.errorMessage,
                    color = Color.White
                )
            }
        }

        else -> {
            ConceptPagerScreen(
                pagerState = pagerState,
                modifier = Modifier.fillMaxSize(),
                beyondViewportPageCount = 3,
                content = { pageIndex ->
                    when (pageIndex) {
                        // Page indices map straight to tab positions; an index other than 0, 1 or
                        // 2 renders nothing, and page 2 can only be reached when the pager has
                        // three pages.
                        0 -> {
                            ProfileWorksScreen(
                                state = state,
                                userId = userId,
                                headerHeight = headerHeight,
                                headerOffset = headerOffset,
                                modifier = Modifier.fillMaxSize()
                            )
                        }

                        1 -> {
                            ProfileTagsScreen(
                                modifier = Modifier.fillMaxSize()
                            )
                        }

                        2 -> {
                            ProfileLikedScreen(
                                state = state,
                                userId = userId,
                                isCurrentUser = isCurrentUser,
                                headerHeight = headerHeight,
                                headerOffset = headerOffset,
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                }
            )
        }
    }
}

@Composable
fun TabRow(
    selectedTabIndex: Int,
    tabs: List<String>,
    onTabSelected: (Int) -> Unit
) {
    val selectedTextColor = Color(0xFFFFFFFF)
    val unselectedTextColor = Color(0xFF7A7A7D)
    val indicatorColor = Color(0xFFB5FF00)
    val dividerColor = Color(0xFF222026)
    // This value is used as the total width in dp of the tab strip, not as a height: 180 for three
    // or more tabs, 120 otherwise.
    val itemHeight = if (tabs.size > 2) 180f else 120f
    val indicatorWidth = 25f
    val indicatorHeight = 3f

    // Guards against an empty list, where coerceIn(0, -1) would throw because the range is empty.
    if (tabs.isNotEmpty()) {
        // An out-of-range selection is pinned to the ends, so index 5 with three tabs highlights
        // tab 2 and a negative index highlights tab 0.
        val validIndex = selectedTabIndex.coerceIn(0, tabs.lastIndex)
        val itemWidth = itemHeight / tabs.size
        // Centres the 25dp underline inside the selected slot: with three tabs each slot is 180/3
        // = 60, so index 1 gives 1*60 + (60-25)/2 = 77.5dp; two tabs give 120/2 = 60, so index 1
        // also lands at 77.5dp.
        val indicatorOffsetX = validIndex * itemWidth + (itemWidth - indicatorWidth) / 2

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(TAB_INDICATOR_COLOR, RectangleShape)
        ) {
            Box(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .width(itemHeight.dp)
                    .height(32.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Each title gets an equal slot, and tapping it only reports the index; the
                    // caller decides whether the selection changes.
                    tabs.forEachIndexed { index, title ->
                        Box(
                            modifier = Modifier
                                .width(itemWidth.dp)
                                .fillMaxSize()
                                .clickable { onTabSelected(index) },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = title,
                                color = if (index == validIndex) selectedTextColor else unselectedTextColor,
                                fontSize = fixedSp(14),
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }

                // Drawn after the Row so it sits over the titles, anchored bottom-left and then
                // moved right by the computed offset.
                Box(
                    modifier = Modifier
                        .offset(x = indicatorOffsetX.dp)
                        .align(Alignment.BottomStart)
                        .width(indicatorWidth.dp)
                        .height(indicatorHeight.dp)
                        .background(indicatorColor, RoundedCornerShape(1))
                )
            }

            // Thin divider along the bottom edge of the tab bar
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 7.dp)
                    .height(0.33.dp)
                    .background(dividerColor, RectangleShape)
            )
        }
    }
}

@Composable
fun FilterScreen(
    userId: String = "",
    isSelf: Boolean = true,
    initialTab: Int = DEFAULT_TAB_INDEX,
    showHeader: Boolean = true,
    viewModel: ProfileViewModel = viewModel()
) {
    val density = LocalDensity.current
    val context = LocalContext.current
    val userProfileState by viewModel.userProfileState.collectAsState()

    // Keyed on the view model, so attach runs once for each view model instance and not on every
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.attach(context)
    }

    // Reloads whenever the target user or the self flag changes.
    LaunchedEffect(userId, isSelf) {
        viewModel.loadProfile(userId, isSelf)
    }

    val isCurrentUser = userProfileState.isCurrentUser

    LaunchedEffect(isCurrentUser) {
        println("FilterScreen: isCurrentUser=$isCurrentUser, loading=${userProfileState.isLoading}")
    }

    // Recomputed only when isCurrentUser flips: three titles for the current user, two for anyone
    // else, so the pager's page count changes with it.
    val tabs = remember(isCurrentUser) {
        if (isCurrentUser) {
            listOf("作品", "次元", "赞过")
        } else {
            listOf("作品", "次元")
        }
    }

    // Only seeds the pager's first page, e.g. initialTab 4 with two tabs starts on page 1.
    val validSelectedIndex = initialTab.coerceIn(0, tabs.lastIndex)
    val pagerState = rememberPagerState(initialPage = validSelectedIndex) { tabs.size }

    val pageListStates = remember { PageListStates() }
    val headerOffset = remember { mutableFloatStateOf(0f) }
    val headerHeightPx = remember { mutableIntStateOf(0) }
    val tabRowHeightPx = remember { mutableIntStateOf(0) }
    val savedScrollOffset = rememberSaveable { mutableFloatStateOf(0f) }

    val coroutineScope = rememberCoroutineScope()

    // Keeps the pager on a valid page when the inputs change: when isSelf is false it jumps to
    // page 0; otherwise it pulls a page beyond the new last index back, e.g. page 2 becomes page 1
    // when the tabs shrink to two.
    LaunchedEffect(isSelf, tabs, pagerState) {
        val targetPage = if (isSelf) pagerState.currentPage.coerceAtMost(tabs.lastIndex) else 0
        if (targetPage != pagerState.currentPage) {
            pagerState.scrollToPage(targetPage)
        }
    }

    val collapseFraction = remember {
        // How far the header has collapsed, from 0 to 1: a 400px header with a saved offset of
        // -100 gives 0.25, and -500 clamps to 1; before the header is measured the height is 0 and
        // the result stays 0.
        derivedStateOf {
            val height = headerHeightPx.intValue
            if (height == 0) 0f else (-savedScrollOffset.floatValue / height).coerceIn(0f, 1f)
        }
    }
    val isHeaderCollapsed = remember { derivedStateOf { collapseFraction.value >= 1f } }
    val headerTranslation = remember {
        // The header's vertical shift in pixels, kept between minus its height and zero: offsets 0
        // and -150 with a 400px header give -150, and -900 gives -400.
        derivedStateOf {
            (headerOffset.floatValue + savedScrollOffset.floatValue)
                .coerceIn(-headerHeightPx.intValue.toFloat(), 0f)
        }
    }
    // This value is in pixels and is converted to dp where the tab row is offset.
    // The tab row sits under the header and moves up with it.
    val stickyTabOffset = remember {
        // Adding the header height puts the tab row just under the moved header: -150 + 400 =
        // 250px, and at full collapse -400 + 400 = 0, so the tab row stays at the top.
        derivedStateOf { headerTranslation.value + headerHeightPx.intValue }
    }
    // Shares the saved scroll offset and header height by reference, so scroll deltas that reach
    // the connection can update the same state that the derived values above read.
    val headerScrollConnection = remember { ScrollBoundsConnection(FloatStateRef(savedScrollOffset), IntStateRef(headerHeightPx)) }

    val pageCount = pagerState.pageCount
    val allPagesAtTop = remember { derivedStateOf { pageListStates.isAtTop(pageCount) } }
    val currentPageOffset = remember { derivedStateOf { pageListStates.scrollOffset(pageCount) } }
    val canRefresh = remember {
        // True only while the header offset is zero and the current page reports a scroll offset
        // of zero.
        derivedStateOf { savedScrollOffset.floatValue == 0f && currentPageOffset.value == 0 }
    }

    val listState = rememberLazyListState()
    val showScrollToTop = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

    val onRefresh = remember(pageCount, viewModel) {
        { viewModel.refresh(pageListStates, pageCount) }
    }

    // Makes pageListStates available to pages lower in the tree, the same object that the derived
    // states above and onRefresh use.
    CompositionLocalProvider(LocalPageListStates provides pageListStates) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(headerScrollConnection)
        ) {
            // Composed first so that the header and tab row, added later to the same Box, are
            // drawn on top of the pages; the combined header and tab-row height is passed so pages
            // can account for the space those overlays take.
            LoadingContent(
                state = userProfileState,
                pagerState = pagerState,
                userId = viewModel.currentUserId,
                isCurrentUser = isCurrentUser,
                headerHeight = headerHeightPx.intValue + tabRowHeightPx.intValue,
                headerOffset = headerTranslation.value
            )

            // The header (name, counts, edit or follow), measured so the pages start below it.
            if (showHeader) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged(IntStateSetter(headerHeightPx, 0))
                        .offset(y = with(density) { headerTranslation.value.toDp() })
                ) {
                    ProfileContent.Header(viewModel)
                }
            }

            // Measured for its own height so it can be added to the height given to the pages;
            // when showHeader is false and no header height has been set, both translations work
            // out to zero and the tab row stays at the top.
            Box(
                modifier = Modifier
                    .onSizeChanged(IntStateSetter(tabRowHeightPx, 1))
                    .offset(y = with(density) { stickyTabOffset.value.toDp() })
            ) {
                TabRow(
                    selectedTabIndex = pagerState.currentPage,
                    tabs = tabs,
                    onTabSelected = { index ->
                        coroutineScope.launch { pagerState.animateScrollToPage(index) }
                    }
                )
            }

            if (showHeader) {
                // The back action does nothing when the navigation reference or its controller is
                // null.
                ProfileContent.TopBar(collapseFraction.value, viewModel, { NavigationHelper.navControllerRef?.get()?.popBackStack() }, ProfileClickAction(viewModel, 12))
            }
        }
    }
}
