/*
 * Serializable pair of a name and an id, both required.
 */
package apimodels4

import kotlinx.serialization.Serializable

@Serializable
data class OnboardVideoRandomPromptConcept(
    val name: String,
    val id: String
)
