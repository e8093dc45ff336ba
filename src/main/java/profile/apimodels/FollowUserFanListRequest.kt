/*
 * Serializable fan-list page request for userId; pageNo and cursor may be omitted.
 */
package profile.apimodels

import kotlinx.serialization.Serializable

@Serializable
data class FollowUserFanListRequest(
    val pageNo:Int? = null,
    val pageSize:Int,
    val cursor:String? = null,
    val userId:String
)
