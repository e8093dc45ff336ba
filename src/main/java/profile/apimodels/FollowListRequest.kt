/*
 * Serializable page request: number, size, and an optional cursor defaulting to null.
 */
package profile.apimodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evbevio.profile.apimodels.FollowListRequest")
data class FollowListRequest(
    val pageNo:Int,
    val pageSize:Int,
    val cursor:String? = null
)
