package apimodels

import kotlinx.serialization.Serializable

/**
 * 图片任务状态响应
 */
@Serializable
data class ImageTaskStatusData(
    val taskId: String,
    val status: Int,
    val statusDesc: String? = null,
    val percentCompleted: Double? = null,
    val message: String? = null,
    val pointsCost: Int? = null,
    val accountBalance: Int? = null,
    val images: List<String>? = null
)
