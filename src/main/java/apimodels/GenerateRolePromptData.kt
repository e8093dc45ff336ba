/*
 * Serializable response payload carrying one generated role prompt string.
 */
package apimodels

import kotlinx.serialization.Serializable

@Serializable
data class GenerateRolePromptData(
    val prompt: String
)
