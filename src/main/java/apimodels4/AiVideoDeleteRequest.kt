/*
 * Serializable request carrying a list of task ids, which may be empty.
 */
package apimodels4

import kotlinx.serialization.Serializable

@Serializable
data class AiVideoDeleteRequest(
    val taskIdList: List<String>
)
