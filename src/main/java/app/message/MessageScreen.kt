@file:JvmName("MessageUi")

package app.message

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.core.NavigationHelper
import app.feed2.MessageListState
import app.feed2.NoticeCallback
import app.feed2.NoticeViewModel
import app.feed2.TabPageContent
import app.legal.LegalContent
import app.ui.SwitchLambda
import app.ui4.MessageUi
import composebridge.composeIn
import kotlinx.coroutines.flow.StateFlow

/**
 * The message tab (NavDestinationContent kind 4): the title, then the rows of [viewModel]'s list through
 * the first commit's row content (TabPageContent: the two entrances, 系统消息 opening message/system and
 * 赞与关注 message/like_follow, with their previews and unread counts, then the notices); a row's tap goes
 * to SwitchLambda 22, and reaching the list's end loads the next page (NoticeCallback 1).
 */
@Composable
fun renderMessageScreen(modifier: Modifier = Modifier, viewModel: NoticeViewModel = viewModel()) {
    @Suppress("UNCHECKED_CAST")
    val state by (viewModel.stateFlowView as StateFlow<MessageListState>).collectAsState()
    val onItem = remember(viewModel) { SwitchLambda(viewModel, 22, null) }
    val onLoadMore = remember(viewModel) { NoticeCallback(viewModel, 1) }
    // The list as the tab first shows it: its two entrances until the first page comes.
    val rows = state.items.ifEmpty { remember { NoticeViewModel.defaultEntrances() } }
    Column(modifier = modifier.fillMaxSize().background(LegalContent.primaryColor)) {
        Text(
            text = "消息",
            color = Color.White,
            fontSize = 21.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(horizontal = 21.dp).padding(top = 20.dp, bottom = 16.dp),
        )
        val row = remember(rows, state, viewModel) { TabPageContent(rows, state, object : zj.d_2<Any?, Any?> { override fun invoke(p1: Any?): Any? = onItem(p1) }, viewModel) }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(rows.size) { index -> row.invoke(d0.b_2(this), index, t_2.wrap(currentComposer), 0) }
            if (state.hasMore && state.items.any { !it.isEntrance }) {
                item { LaunchedEffect(state.items.size) { onLoadMore() } }
            }
        }
    }
}

/**
 * The rows of [state]: title and text, unread ones in full white; [onItem] gets the tapped row,
 * [onLoadMore] runs once the last row shows while more are to come.
 */
@Composable
internal fun MessageList(state: MessageListState, onItem: (Any?) -> Any?, onLoadMore: () -> Any?) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(state.items) { item -> MessageRow(item) { onItem(item) } }
        if (state.hasMore && state.items.isNotEmpty()) {
            item { LaunchedEffect(state.items.size) { onLoadMore() } }
        }
        if (state.error != null && state.items.isEmpty()) {
            item { Text(text = state.error, color = Color.White.copy(alpha = 0.6f), fontSize = 14.sp, modifier = Modifier.padding(21.dp)) }
        }
    }
}

/** One message row (MessageUi.renderItemDetails): title and text, an unread one in full white; [onClick] on a tap. */
@Composable
internal fun MessageRow(item: MessageUi, onClick: () -> Unit) =
    app.feed2.MessageUi.renderItemDetails(item, onClick, Color.White.value.toLong(), Color.White.copy(alpha = 0.7f).value.toLong(), t_2.wrap(currentComposer), 0)

/** The compiled form NavDestinationContent and ComposeDispatchLambda (mode 3) call. */
fun renderMessageScreen(modifier: Modifier?, composer: t_2, changed: Int) {
    composeIn(composer, changed) { renderMessageScreen(modifier ?: Modifier) }
}
