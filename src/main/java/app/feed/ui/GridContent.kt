/*
 * Fills a grid in a fixed order: a header, an empty-state item only when there are no items, no
 * refresh and no error, then one item per feed entry, then a footer. Each section is wrapped in
 * ComposableCache under its own fixed integer.
 */
package app.feed.ui

import app.compose.ComposableCache
import app.dispatch3.GridScope
import app.ui.GridSpan
import app.ui.UiActionDispatcher

class GridContent(
    private val state: MyFeedListUiState,
    private val spacing: Float,
    private val hasFooter: Boolean,
    private val onRetry: (FeedAction) -> Unit,
) : (GridScope) -> Unit {

    override fun invoke(scope: GridScope) {
        scope.item(span = GridSpan(11), content = ComposableCache(FeedHeaderContent(state, spacing, 0), 1100897942, true))
        // 无数据、未在刷新且无错误时显示空状态
        if (state.items.isEmpty() && !state.isRefreshing && state.error == null) {
            scope.item(span = GridSpan(12), content = ComposableCache(EmptyFeedContent(onRetry, 0, hasFooter), 353923419, true))
        }
        val dispatcherState = UiActionDispatcher(6, 0.toByte())
        // Item keys come from CallbackAdapter type 0, which calls dispatcherState.invoke with each
        // index and its MyFeedListItem.
        val accessorValue = CallbackAdapter(dispatcherState, 0, state.items)
        val adapter = ListItemAccessor(0, state.items)
        // The count, the key callback, the accessor and the content all read the same state.items,
        // so every index they receive stays in range.
        scope.items(count = state.items.size, key = accessorValue, dispatchAction = adapter, itemContent = ComposableCache(FeedItemsContent(state.items, onRetry, hasFooter), -1942245546, true))
        scope.item(span = GridSpan(13), content = ComposableCache(FeedFooterContent(state, 0, onRetry), 710399999, true))
    }
}
