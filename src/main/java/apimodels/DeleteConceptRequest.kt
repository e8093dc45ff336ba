/*
 * Carries one concept id, encoded and decoded by DeleteConceptRequestSerializer rather than a
 * derived serializer.
 */
package apimodels

import kotlinx.serialization.Serializable

@Serializable(with = DeleteConceptRequestSerializer::class)
data class DeleteConceptRequest(
    val conceptId: String
)
