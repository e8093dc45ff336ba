package profile.apimodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 用户 concept 列表的分页请求体。
 */
@Serializable
@SerialName("com.evbevio.profile.apimodels.UserConceptRequest")
data class UserConceptRequest(val userId: String, val pageSize: Int, val cursor: String? = null, val pageNo: Int)
