package app.compose

/**
 * togglingIds holds concept ids that are dropped once their follow or unfollow call ends.
 */
internal data class ConceptListUiState(
    val targetUserId     : String?,
    val isLoading        : Boolean,
    val isRefreshing     : Boolean,
    val isLoadingMore    : Boolean,
    val hasMore          : Boolean,
    val error            : String?,
    val items            : List<ConceptListItem>,
    val togglingIds      : Set<String>,
)
