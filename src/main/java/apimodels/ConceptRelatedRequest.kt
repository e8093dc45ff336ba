package apimodels

import kotlinx.serialization.Serializable

/**
 * atConcepts has no default, so decoding fails when it is absent.
 */
@Serializable
data class ConceptRelatedRequest(
    val atConcepts: List<CondContent2>
)
