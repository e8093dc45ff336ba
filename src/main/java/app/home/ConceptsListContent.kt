/*
 * Builds the lazy list for the concepts screen from one UI state snapshot, adding four pieces to
 * the scope in order: a keyed refresh header, an optional empty placeholder, one row per item and
 * a keyed footer. Each piece is wrapped in ComposableCache. The rows receive the item list, the
 * enabled flag and the item and footer callbacks, and the placeholder receives onRetry.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListScope
import app.channel.ListItemCallback
import app.compose.ComposableCache
import app.concept.create.TopBarContentLambda
import app.feed.ui.ComposeContentLambda
import app.feed.ui.ItemContentRenderer
import app.likelist.ListItemGetter
import app.search.ModuleDefinition

class ConceptsListContent(
    private val state: MyConceptsListUiState,
    private val spacing: Float,
    private val enabled: Boolean,
    private val onRetry: () -> Unit,
    private val itemContent: (Any?) -> Unit,
    private val footerContent: (Any?) -> Unit,
    private val onFooterClick: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val headerContent = ItemContentRenderer(state, spacing, 5)
        scope.item(key = "refresh_header", content = ComposableCache(headerContent, 1187115308, true))
        // Empty placeholder only when nothing is loading and there is no error
        if (state.items.isEmpty()) {
            if (!state.isLoading) {
                // An active refresh also suppresses the placeholder, so an empty list that is
                // refreshing shows only the header and footer.
                if (!state.isRefreshing) {
                    if (state.error == null) {
                        val emptyContent = TopBarContentLambda(enabled, 4, onRetry)
                        scope.item(content = ComposableCache(emptyContent, 438766279, true))
                    }
                }
            }
        }
        val items = state.items
        val keySelector = ModuleDefinition(25)
        val size = items.size
        val itemKey = ListItemCallback(keySelector, items, 7)
        val itemContentType = ListItemGetter(1, items)
        val rowContent = ItemListContent(items, enabled, itemContent, footerContent)
        // The row count comes from the snapshot's list size, and the keys and content types are
        // computed from the same list.
        scope.items(size, itemKey, itemContentType, ComposableCache(rowContent, 2039820996, true))
        val footer = ComposeContentLambda(state, 19, onFooterClick)
        scope.item(key = "footer", content = ComposableCache(footer, -1661696605, true))
    }
}
