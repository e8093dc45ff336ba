package analytics

/**
 * What ExternalSingleVideoFeedViewModel shows: the caller's items (a LikeListPager: read from
 * itemsProvider when set), where to start, and whether to open the comment panel on the first appearance.
 */
data class ExternalVideoFeedConfig(
    val sourceName: String,
    val sourceId: String,
    val source: LikeListPager,
    val initialIndex: Int = 0,
    val openComments: Boolean = false,
    val commentId: String? = null,
)
