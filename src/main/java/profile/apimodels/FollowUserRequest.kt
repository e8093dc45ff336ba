/*
 * Serializable request carrying only the followeeId string, which is required and has no default.
 */
package profile.apimodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evbevio.profile.apimodels.FollowUserRequest")
data class FollowUserRequest(
    val followeeId: String
)
