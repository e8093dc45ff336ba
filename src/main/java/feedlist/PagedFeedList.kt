/*
 * Renders rows, dividers and a footer in one lazy column and watches scrolling to ask for the next
 * page; the footer is always the last lazy item, so the column holds items.size + 1 entries.
 */
package feedlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.t_2
import app.callbacks2.OneArgCallback
import app.callbacks2.ZeroArgCallback
import composebridge.composeIn
import feedconfig.FeedListConfig
import helpers.ItemLambda
import render.ItemRenderer
import ui.UiModifier

/**
 * The paged list of ChannelReader.FeedListContent: the rows by [itemRenderer] with [dividers]
 * between them and [helper]'s footer. When the last visible row is one [shouldLoadMore] accepts,
 * [onLoadMore] asks for the next page.
 */
object PagedFeedList {
    @JvmStatic
    fun render(
        modifier: UiModifier, items: List<*>, itemRenderer: ItemRenderer, config: FeedListConfig, canLoadMore: Boolean,
        loadingMore: Boolean, errorMessage: String?, helper: ItemLambda, dividers: ListDividers, onLoadMore: ZeroArgCallback,
        onRetry: ZeroArgCallback, shouldLoadMore: OneArgCallback, onItemClick: ((Any?, Any?) -> Any?)?, state: LazyListState,
        composer: t_2, changed: Int, changed1: Int,
    ) = composeIn(composer, 0) {
        // Keyed on the row count too: snapshotFlow skips repeated values, so when a page arrives
        // and the last visible index stays the same, only a restart checks that index again.
        LaunchedEffect(state, items.size, canLoadMore) {
            // Index -1 means nothing is visible. The footer's index equals items.size, so 20 rows
            // put it at 20.
            snapshotFlow { state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }.collect { last ->
                if (canLoadMore && last >= 0 && shouldLoadMore.invoke(last) == true) onLoadMore.invoke()
            }
        }
        LazyColumn(modifier, state, config.contentPadding, verticalArrangement = Arrangement.spacedBy(config.itemSpacing.dp())) {
            // Each row after the first adds a divider inside its own lazy item, so n rows get n -
            // 1 dividers.
            items(items.size) { index ->
                if (index > 0) dividers.Between()
                itemRenderer.Item(items[index], onItemClick)
            }
            item { helper.Footer(loadingMore, errorMessage) { onRetry.invoke() } }
        }
    }

    /**
     * Wraps the raw float as it is, so 8f becomes 8 dp.
     */
    private fun Float.dp() = androidx.compose.ui.unit.Dp(this)
}
