package analytics

import com.evbevio.sharedapi.FeedDetail

/**
 * The feeds the video player opens with (ExternalSingleVideoFeedViewModel's source): [items], or
 * the caller's current list through [itemsProvider]; whether there are more ([hasMore], or
 * [hasMoreProvider]); and the caller's next-page load ([loadMore]; null when there is none).
 */
data class LikeListPager(
    val items: List<FeedDetail>,
    val itemsProvider: (() -> List<FeedDetail>)? = null,
    val hasMore: Boolean = false,
    val hasMoreProvider: (() -> Boolean)? = null,
    val loadMore: (suspend () -> Unit)? = null,
)
