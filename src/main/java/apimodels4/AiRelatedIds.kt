/*
 * Serializable holder whose only field, atConcepts, is a list of ConceptSimple values.
 */
package apimodels4

import com.evbevio.sharedapi.ConceptSimple
import kotlinx.serialization.Serializable

@Serializable
data class AiRelatedIds(
    val atConcepts: List<ConceptSimple>
)
