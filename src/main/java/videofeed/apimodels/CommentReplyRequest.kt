/*
 * Serializable reply body; replyCommentId and content are required, while related and both shadow
 * fields default to null.
 */
package videofeed.apimodels

import kotlinx.serialization.Serializable

@Serializable
data class CommentReplyRequest(
    val replyCommentId: String,
    val content: CommentContent,
    val related: CommentRelated? = null,
    val shadowType: Int? = null,
    val shadowId: String? = null,
)
