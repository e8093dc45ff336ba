package videofeed.apimodels

import kotlinx.serialization.Serializable

/**
 * commentId has no default, so a payload without it fails to decode.
 */
@Serializable
data class CommentIdRequest(
    val commentId: String,
) {
    companion object
}
