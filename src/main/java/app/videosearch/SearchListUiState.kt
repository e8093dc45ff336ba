package app.videosearch

import com.evbevio.sharedapi.FeedDetail

/**
 * SearchPage chooses between spinner, empty text and list from items and isLoading together.
 */
data class SearchListUiState(
    val items: List<FeedDetail>,
    val isLoading: Boolean,
    val hasMore: Boolean,
    val errorMessage: String?
) {
    /** A load while items are shown is the next page's (the list's footer spinner, CropLambda 14). */
    val isLoadingMore: Boolean get() = isLoading && items.isNotEmpty()
}
