package profile.apimodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 关注列表分页请求体。
 */
@Serializable
@SerialName("com.evbevio.profile.apimodels.FollowListRequest")
data class FollowListRequest(
    val pageNo: Int,
    val pageSize: Int,
    val cursor: String? = null,
)
