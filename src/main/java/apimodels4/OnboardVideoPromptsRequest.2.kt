package apimodels4

import kotlinx.serialization.Serializable

/**
 * character may be omitted and defaults to null; image and name are required.
 */
@Serializable
data class OnboardVideoPromptsRequest(
    val image: String,
    val name: String,
    val character: String? = null
)
