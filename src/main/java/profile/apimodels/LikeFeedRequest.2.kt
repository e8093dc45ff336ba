package profile.apimodels

import kotlinx.serialization.Serializable

/**
 * Encodes as a single required "feedId" string field.
 */
@Serializable
data class LikeFeedRequest(
    val feedId: String
)
