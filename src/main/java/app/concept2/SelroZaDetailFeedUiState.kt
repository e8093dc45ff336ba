/*
 * Holds the feed items together with their loading, paging and error flags.
 */
package app.concept2

data class SelroZaDetailFeedUiState(
    val items: List<SelroZaDetailFeedItem>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isLoadingMore: Boolean,
    val hasMore: Boolean,
    val error: String?
)
