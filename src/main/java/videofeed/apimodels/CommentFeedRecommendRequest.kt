/*
 * Serializable paging request keyed by feed id and optional comment id; the secondary constructor
 * reorders arguments, setting pageNo 1 and a null cursor.
 */
package videofeed.apimodels

import kotlinx.serialization.Serializable

@Serializable
data class CommentFeedRecommendRequest(
    val feedId: String,
    val commentId: String? = null,
    val pageNo: Int,
    val pageSize: Int,
    val cursor: String? = null,
    val isPre: Boolean,
) {
    // Starts from the first page without a cursor.
    constructor(
        pageSize: Int,
        isPre: Boolean,
        feedId: String,
        commentId: String?,
    ) : this(feedId, commentId, 1, pageSize, null, isPre)
}
