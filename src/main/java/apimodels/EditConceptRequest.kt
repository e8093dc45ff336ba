/*
 * Serializable edit payload in which conceptId is required and every other field defaults to null,
 * so any of them may be omitted when building or decoding.
 */
package apimodels

import com.evbevio.sharedapi.ConceptReferImage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evbevio.selroza.apimodels.EditConceptRequest")
data class EditConceptRequest(
    val conceptId: String,
    val avatar: String? = null,
    val description: String? = null,
    val label: List<String>? = null,
    val related: ConceptRelatedRequest? = null,
    val typeLabel: ConceptTypeLabel2? = null,
    val referImage: ConceptReferImage? = null,
    val lore: ConceptLore? = null,
)
