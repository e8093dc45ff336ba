/*
 * Serializable paging request for followerId's list; pageSize is required, while pageNo and cursor
 * default to null when omitted.
 */
package profile.apimodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evbevio.profile.apimodels.FollowUserListRequest")
data class FollowUserListRequest(
    val pageNo: Int? = null,
    val pageSize: Int,
    val cursor: String? = null,
    val followerId: String,
)
