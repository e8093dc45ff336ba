package loadmore

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Asks for the next page ([onLoadMore]) when the list shows its last item, or one within [threshold]
 * of it, while [itemCount] items are loaded, more exist and nothing is loading or failed.
 */
@Composable
fun LoadMoreList(
    listState: LazyListState,
    itemCount: Int,
    hasMore: Boolean,
    isRefreshing: Boolean,
    isLoadingMore: Boolean,
    error: String?,
    onLoadMore: () -> Unit,
    threshold: Int,
) {
    val canLoad = rememberUpdatedState(itemCount > 0 && hasMore && !isRefreshing && !isLoadingMore && error == null)
    val load = rememberUpdatedState(onLoadMore)
    LaunchedEffect(listState) {
        snapshotFlow {
            val info = listState.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
            last >= 0 && last >= info.totalItemsCount - 1 - threshold && canLoad.value
        }.distinctUntilChanged().collect { ready -> if (ready) load.value() }
    }
}

/** The footer once every page is loaded. */
@Composable
fun NoMoreFooter() {
    Box(Modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
        Text("没有更多了", color = Color.White.copy(alpha = 0.5f), fontSize = 12.sp)
    }
}
