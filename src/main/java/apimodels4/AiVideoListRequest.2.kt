package apimodels4

import kotlinx.serialization.Serializable

/**
 * pageNo and pageSize are required on decode; sessionId and cursor may be absent.
 */
@Serializable
data class AiVideoListRequest(
    val pageNo: Int,
    val pageSize: Int,
    val sessionId: String? = null,
    val cursor: String? = null,
)
