/*
 * Serializable request body for creating a comment on a feed.
 */
package videofeed.apimodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only feedId and content are required when decoding; the nullable fields fall back to null when
 * absent.
 */
@Serializable
@SerialName("com.evbevio.videofeed.apimodels.CommentCreateRequest")
data class CommentCreateRequest(
    val feedId: String,
    val content: CommentContent,
    val related: CommentRelated? = null,
    val shadowType: Int? = null,
    val shadowId: String? = null
)
