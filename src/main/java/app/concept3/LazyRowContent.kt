/*
 * Supplies the body of a lazy list: invoke receives a d0.g_2 and registers one entry per item from
 * the current state value, each with a key, a content type and composable item content. The
 * constructor that is chosen fixes variant and what source holds, a SearchViewModel for variant 0
 * or a RecommendRepository for variant 1, and invoke casts source back to match.
 */
package app.concept3

import androidx.compose.runtime.z0_2

import app.concept5.RecommendRepository
import app.counter.SearchUiState
import app.channel.SearchViewModel
import app.feed.ui.CallbackAdapter
import app.feed.ui.ListItemAccessor

class LazyRowContent : (Any?) -> Any? {
    val variant: Int
    val state: z0_2
    val primaryColor: Long
    val secondaryColor: Long
    val onItemClick: (Any?) -> Any?
    val source: Any

    constructor(
        state: z0_2,
        primaryColor: Long,
        secondaryColor: Long,
        onItemClick: (Any?) -> Any?,
        viewModel: SearchViewModel
    ) {
        variant = 0
        this.state = state
        this.primaryColor = primaryColor
        this.secondaryColor = secondaryColor
        this.onItemClick = onItemClick
        source = viewModel
    }

    constructor(
        state: z0_2,
        repository: RecommendRepository,
        primaryColor: Long,
        secondaryColor: Long,
        onItemClick: (Any?) -> Any?
    ) {
        variant = 1
        this.state = state
        source = repository
        this.primaryColor = primaryColor
        this.secondaryColor = secondaryColor
        this.onItemClick = onItemClick
    }

    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                val viewModel = source as SearchViewModel
                val content = o as d0.g_2
                // Here state.value must be a SearchUiState. Its items are keyed through
                // DispatchFunction(4), which casts each item to ConceptDetail and reads conceptId.
                val items = (state.value as SearchUiState).items
                val keyOf = DispatchFunction(4)
                val count = items.size
                val key = CallbackAdapter(keyOf, 25, items)
                val contentType = ListItemAccessor(22, items)
                val itemContent = ConceptItemContent(items, primaryColor, secondaryColor, onItemClick, 0)
                content.r(count, key, contentType, l1.e_2(itemContent, 802480018, true))
                // hasMore is read from state again. Only when it is true is one extra item under
                // the fixed key "load_more" added after the concept items, and that item hosts
                // LoadMoreItem variant 0.
                if ((state.value as SearchUiState).hasMore) {
                    val loadMore = LoadMoreItem(viewModel, 0)
                    d0.g_2.q(content, "load_more", l1.e_2(loadMore, 1957677861, true), 2)
                }
                return Unit
            }
            else -> {
                val repository = source as RecommendRepository
                val content = o as d0.g_2
                // Here state.value must be a plain List, keyed through DispatchFunction(3), which
                // reads each FollowedConceptItem id. No load-more item is added in this variant.
                val items = state.value as List<*>
                val keyOf = DispatchFunction(3)
                val count = items.size
                val key = CallbackAdapter(keyOf, 24, items)
                val contentType = ListItemAccessor(21, items)
                val itemContent = FollowedItemContent(items, repository, primaryColor, secondaryColor, onItemClick)
                content.r(count, key, contentType, l1.e_2(itemContent, 802480018, true))
                return Unit
            }
        }
    }
}
