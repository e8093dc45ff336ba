package apimodels

import kotlinx.serialization.Serializable

/**
 * AI视频图片信息
 */
@Serializable
data class AiVideoImageInfo(
    /** Image address */
    val imageUrl: String,
    /** Thumbnail URL */
    val thumbnailUrl: String? = null,
    /** Review status */
    val auditStatus: Int? = null,
    /** Review result description */
    val auditStatusDesc: String? = null
)
