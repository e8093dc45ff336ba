/*
 * Serializable wrapper of one conceptId string, listed inside ConceptRelatedRequest.
 */
package apimodels

import kotlinx.serialization.Serializable

@Serializable
data class CondContent2(
    val conceptId: String
)
