/*
 * Holds userId and taskId strings and is serialized through the plain @Serializable annotation.
 */
package apimodels

import kotlinx.serialization.Serializable

@Serializable
data class QueryAiVideoImageTaskRequest(
    val userId: String,
    val taskId: String
)
