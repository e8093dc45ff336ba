package app.draft

/**
 * The drafts screen's state (DraftsViewModel.mutableUiState): the drafts DraftManager holds, the
 * load flag and message, and the paging position loadMoreDraftItems continues from.
 */
data class DraftsUiState(
    val items: List<Any?>,
    val isLoading: Boolean,
    val errorMessage: String?,
    val hasMore: Boolean,
    val cursor: String,
    val nextPageNo: Int?
)
