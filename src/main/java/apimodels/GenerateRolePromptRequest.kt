/*
 * generateType and image are required, the three text fields default to null, and encoding goes
 * through GenerateRolePromptRequestSerializer.
 */
package apimodels

import kotlinx.serialization.Serializable

@Serializable(with = GenerateRolePromptRequestSerializer::class)
data class GenerateRolePromptRequest(
    val generateType: String,
    val image: String,
    val name: String? = null,
    val desc: String? = null,
    val character: String? = null
)
