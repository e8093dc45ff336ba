package videofeed.apimodels

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either key may be absent when decoding.
 */
@Serializable
data class CommentRelatedDetail(
    val atConcepts: List<Any>? = null,
    val atUsers: List<Any>? = null
)
