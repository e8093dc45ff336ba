/*
 * Serializable wrapper that holds one prompt string in its single field.
 */
package apimodels4

import kotlinx.serialization.Serializable

@Serializable
data class OnboardVideoPromptsData(
    val prompt: String
)
