/*
 * Serializable holder for a list of prompt strings, which defaults to empty when absent.
 */
package app.auth3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evbevio.login.apimodels.OnboardImageRandomPromptsData")
data class OnboardImageRandomPromptsData(
    val prompts: List<String> = emptyList(),
)
