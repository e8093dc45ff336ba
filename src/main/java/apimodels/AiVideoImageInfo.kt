package apimodels

import kotlinx.serialization.Serializable

/**
 * AI视频图片信息
 */
@Serializable
data class AiVideoImageInfo(
    val imageUrl: String,
    val thumbnailUrl: String? = null,
    val auditStatus: Int? = null,
    val auditStatusDesc: String? = null
)
