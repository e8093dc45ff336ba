package app.videosearch

import com.evbevio.sharedapi.FeedDetail

/**
 * SearchPage chooses between spinner, empty text and list from items and isLoading together.
 */
data class SearchListUiState(
    @JvmField val items: List<FeedDetail>,
    @JvmField val isLoading: Boolean,
    @JvmField val hasMore: Boolean,
    @JvmField val errorMessage: String?
) {
    /** A load while items are shown is the next page's (the list's footer spinner, CropLambda 14). */
    val isLoadingMore: Boolean get() = isLoading && items.isNotEmpty()
}
