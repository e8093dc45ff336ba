/*
 * Serializable list of OnboardStyleDTO entries; a missing styles field decodes as an empty list.
 */
package app.auth3

import kotlinx.serialization.Serializable

@Serializable
data class OnboardStylesData(
    val styles: List<OnboardStyleDTO> = listOf()
)
