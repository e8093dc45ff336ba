/*
 * Serializable record of one style's name, URL and prompt, all required, each stored under a
 * snake_case serial name.
 */
package app.auth3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evbevio.login.apimodels.OnboardStyleDTO")
data class OnboardStyleDTO(
    @SerialName("style_name")
    val styleName: String,
    @SerialName("style_url")
    val styleUrl: String,
    @SerialName("style_prompt")
    val stylePrompt: String,
)
