/*
 * Holds the fields of a create-concept request; encoding and decoding go through
 * CreateConceptRequestSerializer rather than a plugin-generated serializer.
 */
package apimodels

import com.evbevio.sharedapi.ConceptReferImage
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable(with = CreateConceptRequestSerializer::class)
data class CreateConceptRequest(
    val name: String,
    @Required
    val type: Int = 0,
    val avatar: String,
    val description: String? = null,
    val label: List<String>? = null,
    val typeLabel: ConceptTypeLabel2? = null,
    val referImage: ConceptReferImage? = null,
    val lore: ConceptLore? = null,
    val related: ConceptRelatedRequest? = null,
    val autoVideo: Int? = null)
