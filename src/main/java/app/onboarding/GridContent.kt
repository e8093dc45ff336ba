/*
 * Being a (LazyGridScope) -> Unit, this object can be handed to a lazy grid as its content, where
 * it adds one cell per item.
 */
package app.onboarding

import androidx.compose.foundation.lazy.grid.LazyGridScope

internal class GridContent(
    private val cellSize: Float,
    private val items: List<Any>,
    private val selectedIds: Set<Any>,
    private val loadingIds: Set<Any>,
    private val failedIds: Set<Any>,
    private val likedIds: Set<Any>,
    private val savedIds: Set<Any>,
    private val onItemClick: (Any) -> Unit,
    private val onItemLongClick: (Any) -> Unit
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        val items = this.items
        // Each cell receives its index together with the whole list and every id set, rather than
        // only its own item.
        scope.items(items.size) { index ->
            GridItemCell(
                index,
                cellSize,
                items,
                selectedIds,
                loadingIds,
                failedIds,
                likedIds,
                savedIds,
                onItemClick,
                onItemLongClick
            )
        }
    }
}
