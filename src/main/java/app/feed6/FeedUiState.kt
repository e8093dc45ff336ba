package app.feed6

import app.comment3.CommentItem

/**
 * The comment list's state as FeedViewModel keeps it: the rows, what is loading, whether more
 * pages follow, the last error (null when none) and the page the rows reach.
 */
data class FeedUiState(
    val items: List<CommentItem>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isLoadingMore: Boolean,
    val hasMoreData: Boolean,
    val errorMessage: String?,
    val currentPage: Int
)
