package analytics

import com.evbevio.sharedapi.FeedDetail

/**
 * The feeds the video player opens with: [items], whether there are more, and the callers'
 * loaders for earlier and later pages (null when there are none).
 */
data class LikeListPager(
    val items: List<FeedDetail>,
    val loadPrevious: Any?,
    val hasMore: Boolean,
    val loadNext: Any?,
    val loader: Any?,
)
