package apimodels

import kotlinx.serialization.Serializable

/**
 * 查询下图任务请求
 *
 * @property userId 用户id
 * @property taskId 下途taskId
 */
@Serializable(with = QueryImageTaskRequestSerializer::class)
data class QueryImageTaskRequest(
    val userId: String,
    val taskId: String,
)
