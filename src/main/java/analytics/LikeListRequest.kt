package analytics

/**
 * Opens the video player at [initialIndex] of [pager]; [source] names where it was opened from.
 * With [autoShowComment] the comments open too, at [commentId] when given.
 */
data class LikeListRequest(
    val initialIndex: Int,
    val source: String,
    val pager: LikeListPager,
    val autoShowComment: Boolean = false,
    val commentId: String? = null,
)
