/*
 * Serializable record of one task: its two string ids, integer status, input and result.
 */
package apimodels4

import kotlinx.serialization.Serializable

@Serializable
data class AiVideoTask(
    val taskId: String,
    val creatorId: String,
    val status: Int,
    val input: AiVideoInput,
    val result: AiVideoResult
)
