package apimodels

import kotlinx.serialization.Serializable

/**
 * AI视频图片创建任务响应
 */
@Serializable
data class CreateAiVideoImageTaskData(
    /** Task id */
    val taskId: String
)
