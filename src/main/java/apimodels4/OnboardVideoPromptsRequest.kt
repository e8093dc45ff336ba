package apimodels4

import kotlinx.serialization.Serializable

/**
 * Image and name have no defaults, so both construction and decoding require them.
 */
@Serializable
data class OnboardVideoPromptsRequest(
    val image: String,
    val name: String,
    // Optional; omitted from the encoded form when null
    val character: String? = null
)
