/*
 * Holds the concept list screen state: whose concepts, loading flags, paging end, error, rows, and
 * ids with requests in flight.
 */
package app.compose

data class ConceptListUiState(
    val targetUserId     : String? = null,
    val isLoading        : Boolean = false,
    val isRefreshing     : Boolean = false,
    val isLoadingMore    : Boolean = false,
    val hasMore          : Boolean = true,
    val error            : String? = null,
    val items            : List<ConceptListItem> = emptyList(),
    val togglingIds      : Set<String> = emptySet(),
)
