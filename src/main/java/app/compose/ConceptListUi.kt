/*
 * Shows the paged, pull-to-refresh list of followed concepts that FollowConceptViewModel drives.
 * ConceptListScreen collects the view model's state, sends ConceptSelectedEvent for userId, and
 * passes every refresh, paging, row and follow event back through onEvent. ConceptListContent
 * picks one body from the state: a spinner, an error with retry, an empty text, or the rows with a
 * footer. It asks for the next page with ClearEvent when the last visible row nears the end. The
 * ConceptListUi object wraps three of the composables for callers that pass a composer and a
 * change mask themselves.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.callbacks2.OneArgCallback
import coil.compose.AsyncImage
import composebridge.composeIn

/**
 * The concepts a user follows (the follow sheet's concept tab): [userId] blank is the current
 * user's own list. Pull to refresh, the next page near the end, a tap opens the concept, the
 * button follows or unfollows it.
 */
@Composable
fun ConceptListScreen(userId: String, modifier: Modifier = Modifier) {
    // viewModel() ties the instance to the nearest ViewModelStoreOwner, so it survives
    // recomposition and configuration changes.
    val viewModel: FollowConceptViewModel = viewModel()
    val state by viewModel.uiStateFlow.collectAsState()
    // Keyed on userId, so the event is sent on first composition and again only when userId
    // changes.
    LaunchedEffect(userId) { viewModel.onEvent(ConceptSelectedEvent(userId)) }
    ConceptListContent(modifier, state, rememberLazyListState()) { viewModel.onEvent(it) }
}

@Composable
fun ConceptListContent(modifier: Modifier, state: ConceptListUiState, listState: LazyListState, onEvent: (FollowConceptEvent) -> Unit) {
    // Keyed on listState, so a new list state gets a fresh derived value; derivedStateOf only
    // notifies readers when the boolean flips, not on every scroll frame.
    val nearEnd by remember(listState) {
        derivedStateOf {
            val info = listState.layoutInfo
            // totalItemsCount counts the footer too: 20 rows plus the footer make 21, so this
            // turns true once the last visible index reaches 18; an empty list is never near the
            // end.
            info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - 3
        }
    }
    // Restarts whenever the state or nearEnd changes; after a page arrives the new state reruns
    // it, so a list still near its end asks for the following page at once.
    LaunchedEffect(state, nearEnd) {
        // Every load flag must be clear and more pages must exist, so at most one page request is
        // in flight at a time.
        if (state.hasMore && !state.isLoadingMore && !state.isLoading && !state.isRefreshing && nearEnd) onEvent(ClearEvent)
    }
    val items = state.items
    PullToRefreshBox(state.isRefreshing, { onEvent(RefreshEvent) }, modifier.fillMaxSize().background(Color(0xFF141417))) {
        // The spinner and the error screen replace the list only while no items are loaded; once
        // rows exist, paging progress and errors move into the footer.
        when {
            state.isLoading && items.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Color.White)
            }
            state.error != null && items.isEmpty() -> Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(state.error, color = Color.White.copy(alpha = 0.85f))
                Spacer(Modifier.height(12.dp))
                Text(
                    "重试",
                    Modifier.clip(RoundedCornerShape(8.dp)).background(Color(0xFFB5FF00)).clickable { onEvent(RefreshEvent) }
                        .padding(horizontal = 24.dp, vertical = 8.dp),
                    color = Color(0xFF141417),
                )
            }
            // Reached only when nothing is loading and there is no error, so this means the list
            // really came back empty.
            items.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("暂未关注任何次元", color = Color.White.copy(alpha = 0.6f), fontSize = 14.sp)
            }
            else -> LazyColumn(Modifier.fillMaxSize(), listState) {
                // Rows are keyed by concept id so they keep their state as pages are appended;
                // LazyColumn rejects duplicate keys, so the same id twice in items would fail
                // here.
                items(items, key = { it.id }) { item ->
                    ConceptRow(item, item.id in state.togglingIds, { onEvent(ToggleFollowEvent(item.id)) }, { onEvent(ItemTapEvent(item.id)) })
                }
                // Always the last item, which is why nearEnd's threshold counts one item more than
                // the rows.
                item { ConceptListFooter(state, onEvent) }
            }
        }
    }
}

@Composable
private fun ConceptRow(item: ConceptListItem, isPending: Boolean, onFollowClick: () -> Unit, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            item.avatarUrl,
            item.name,
            Modifier.size(40.dp).clip(CircleShape).background(Color.LightGray, CircleShape),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(item.name, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (item.description.isNotEmpty()) {
                Text(item.description, color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        Spacer(Modifier.width(12.dp))
        // isPending comes from state.togglingIds and disables the button until that row's toggle
        // settles.
        FollowToggleButton(item.isFollowing, isPending, item.isCreator, onFollowClick, Modifier.size(62.dp, 24.dp))
    }
}

/** 已关注/关注; a concept the user made only says so in a toast (FollowGuardAction kind 0). */
@Composable
fun FollowToggleButton(isFollowing: Boolean, isPending: Boolean, isCreator: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val context = LocalContext.current
    val shape = RoundedCornerShape(8.dp)
    // The creator check comes first, so a concept the user made stays grey with white text whether
    // or not it is followed.
    val background = if (isCreator) Color(0xFF808080) else if (isFollowing) Color.Transparent else Color(0xFFB5FF00)
    val textColor = if (isCreator) Color.White else if (isFollowing) Color(0xFFBBBBBB) else Color(0xFF141417)
    // Clicks are disabled while pending, so repeated taps cannot send a second ToggleFollowEvent
    // for the same row.
    Box(
        modifier.clip(shape).background(background, shape).border(1.dp, Color(0xFF575757), shape)
            .clickable(enabled = !isPending, onClick = FollowGuardAction(isCreator, context, onClick, 0)),
        contentAlignment = Alignment.Center,
    ) {
        // The label follows isFollowing alone, so a creator's grey button still reads 关注 or 已关注.
        Text(if (isFollowing) "已关注" else "关注", color = textColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}

/** Loading the next page, a failed page (tap to retry) or the end of the list. */
@Composable
private fun ConceptListFooter(state: ConceptListUiState, onEvent: (FollowConceptEvent) -> Unit) {
    val padded = Modifier.fillMaxWidth().padding(vertical = 12.dp)
    // With no load running, no error and more pages left, no branch matches and the footer stays
    // empty; the nearEnd effect then requests the page.
    when {
        state.isLoadingMore -> Box(padded, contentAlignment = Alignment.Center) { CircularProgressIndicator(color = Color.White) }
        // When items are shown, a tap here retries the page with ClearEvent instead of refreshing
        // the whole list.
        state.error != null -> Box(padded.clickable { onEvent(ClearEvent) }, contentAlignment = Alignment.Center) {
            Text("加载失败，点击重试", color = Color.White.copy(alpha = 0.85f), fontSize = 13.sp)
        }
        !state.hasMore -> Box(padded, contentAlignment = Alignment.Center) {
            Text("没有更多了", color = Color.White.copy(alpha = 0.5f), fontSize = 13.sp)
        }
    }
}

/** The compiled forms its Java and merged-lambda callers use. */
object ConceptListUi {
    /**
     * Runs the composable through composeIn with the caller's composer and change mask.
     */
    @JvmStatic
    fun ConceptListScreen(changed: Int, composer: Composer, userId: String, modifier: r1.p_2) =
        composeIn(composer, changed) { ConceptListScreen(userId, modifier) }

    /**
     * Adapts the OneArgCallback to the Kotlin lambda that ConceptListContent expects, forwarding
     * each event unchanged.
     */
    @JvmStatic
    fun ConceptListContent(modifier: r1.p_2, state: ConceptListUiState, listState: LazyListState, onEvent: OneArgCallback, composer: Composer, changed: Int) =
        composeIn(composer, changed) { ConceptListContent(modifier, state, listState) { onEvent.invoke(it) } }

    /**
     * Wraps onClick, which returns Any?, in a lambda that returns Unit and ignores the result.
     */
    @JvmStatic
    fun FollowToggleButton(isFollowing: Boolean, isPending: Boolean, isCreator: Boolean, onClick: () -> Any?, modifier: r1.p_2, composer: Composer, changed: Int) =
        composeIn(composer, changed) { FollowToggleButton(isFollowing, isPending, isCreator, { onClick() }, modifier) }
}
