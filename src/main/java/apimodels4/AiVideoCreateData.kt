/*
 * Serializable wrapper that carries a single task identifier string, taskId.
 */
package apimodels4

import kotlinx.serialization.Serializable

@Serializable
data class AiVideoCreateData(val taskId: String)
