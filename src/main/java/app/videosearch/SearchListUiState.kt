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

    companion object {
        /**
         * copy in the compiled form Java callers use (VideoSearchListViewModel): each set bit of
         * [keep] (1 items, 2 isLoading, 4 hasMore, 8 errorMessage) keeps that field of [state].
         */
        @JvmStatic
        fun copy(state: SearchListUiState, items: List<FeedDetail>?, isLoading: Boolean, hasMore: Boolean, errorMessage: String?, keep: Int) =
            SearchListUiState(
                if (keep and 1 != 0) state.items else items!!,
                if (keep and 2 != 0) state.isLoading else isLoading,
                if (keep and 4 != 0) state.hasMore else hasMore,
                if (keep and 8 != 0) state.errorMessage else errorMessage,
            )
    }
}
