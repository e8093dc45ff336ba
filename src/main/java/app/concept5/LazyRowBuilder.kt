/*
 * Fills a lazy list when invoked with a LazyListScope receiver. Unless hideCreateItem is set, a
 * leading create card is added first, and then one entry per element of uiState.items. The create
 * card receives onCreateClick and onSelect. Every data entry receives the same list, padding,
 * size, click, action and select callbacks, plus listState.
 */
package app.concept5

import androidx.compose.foundation.lazy.LazyListScope
import app.concept3.DispatchFunction
import app.feed.ui.CallbackAdapter
import app.feed.ui.ListItemAccessor

class LazyRowBuilder(
    private val hideCreateItem: Boolean,
    private val uiState: RecommendListUiState,
    private val onCreateClick: () -> Unit,
    private val onSelect: (Any?) -> Unit,
    private val contentPadding: p1.q_2,
    private val itemSize: Float,
    private val onItemClick: (Any?) -> Unit,
    private val onItemAction: (Any?) -> Unit,
    private val listState: androidx.compose.runtime.o2_2
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any {
        val items = receiver as LazyListScope
        if (!hideCreateItem) {
            items.item(
                "create",
                content = l1.e_2(RecommendCardLambda(onCreateClick, onSelect, 0), -866904077, true)
            )
        }
        val items2 = uiState.items
        val dispatchFunction = DispatchFunction(24)
        val size = items2.size
        // The count is read from the list when the list is built. The two adapters fill the key
        // and content-type slots of items(count, key, contentType, itemContent).
        items.items(
            size,
            CallbackAdapter(dispatchFunction, 28, items2),
            ListItemAccessor(24, items2),
            l1.e_2(
                CommentFeedRecommendData(items2, contentPadding, itemSize, onItemClick, onItemAction, onSelect, listState),
                802480018,
                true
            )
        )
        return Unit
    }
}
