package analytics

import com.evbevio.sharedapi.FeedDetail

/**
 * What ExternalSingleVideoFeedViewModel shows: the caller's items (read from itemsProvider when
 * set), where to start, and whether to open the comment panel on the first appearance.
 */
data class ExternalVideoFeedConfig(
    val sourceName: String,
    val sourceId: String,
    val source: Source,
    val initialIndex: Int = 0,
    val openComments: Boolean = false,
    val commentId: String? = null,
) {
    /** The items and paging of the caller's list; loadMore is the caller's own next-page load. */
    class Source(
        val items: List<FeedDetail>,
        val itemsProvider: (() -> List<FeedDetail>)? = null,
        val hasMore: Boolean = false,
        val hasMoreProvider: (() -> Boolean)? = null,
        val loadMore: (suspend () -> Unit)? = null,
    )
}
