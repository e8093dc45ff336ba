package apimodels

import kotlinx.serialization.Serializable

/**
 * conceptId has no default, so decoding fails if the key is absent.
 */
@Serializable
data class DeleteConceptRequest(
    val conceptId: String
)
