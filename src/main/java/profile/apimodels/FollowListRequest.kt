package profile.apimodels

import kotlinx.serialization.Serializable

/**
 * Cursor defaults to null and may be omitted; pageNo and pageSize are required.
 */
@Serializable
data class FollowListRequest(
    val pageNo:Int,
    val pageSize:Int,
    val cursor:String? = null
)
