/*
 * A serializable request in which commentId and pageSize are required and pageNo and cursor
 * default to null.
 */
package videofeed.apimodels

import kotlinx.serialization.Serializable

@Serializable
data class CommentReplyListRequest(
    val commentId: String,
    val pageNo: Int? = null,
    val pageSize: Int,
    val cursor: String? = null
)
