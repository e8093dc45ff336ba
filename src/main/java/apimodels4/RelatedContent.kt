/*
 * Serializable pair of ConceptSimple lists, where atConcepts is required and concepts defaults to
 * null.
 */
package apimodels4

import com.evbevio.sharedapi.ConceptSimple
import kotlinx.serialization.Serializable

@Serializable
data class RelatedContent(
    val atConcepts: List<ConceptSimple>,
    val concepts: List<ConceptSimple>? = null
)
