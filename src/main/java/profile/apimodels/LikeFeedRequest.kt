/*
 * Serializable request carrying only the feedId string, which is required and has no default.
 */
package profile.apimodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evbevio.profile.apimodels.LikeFeedRequest")
data class LikeFeedRequest(
    val feedId: String
)
