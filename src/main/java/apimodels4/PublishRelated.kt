/*
 * Serializable pair of ConceptSimple lists; both lists are required when decoding because neither
 * has a default.
 */
package apimodels4

import com.evbevio.sharedapi.ConceptSimple
import kotlinx.serialization.Serializable

@Serializable
data class PublishRelated(
    val atConcepts: List<ConceptSimple>,
    val concepts: List<ConceptSimple>,
)
