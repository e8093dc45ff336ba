/*
 * Serializable body holding a single comment id, plus an empty companion object.
 */
package videofeed.apimodels

import kotlinx.serialization.Serializable

@Serializable
data class CommentIdRequest(
    val commentId: String,
) {
    companion object
}
