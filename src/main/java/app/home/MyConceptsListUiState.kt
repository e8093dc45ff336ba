/*
 * Snapshot of the concepts list screen; the defaults start empty, idle and error-free, with
 * hasMore true.
 */
package app.home

data class MyConceptsListUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val error: String? = null,
    val items: List<MyConceptsListItem> = emptyList(),
    val hasMore: Boolean = true,
)
