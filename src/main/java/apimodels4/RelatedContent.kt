package apimodels4

import kotlinx.serialization.Serializable

/**
 * atConcepts is required on decode; concepts may be absent and becomes null.
 */
@Serializable
data class RelatedContent(
    val atConcepts: List<Concept>,
    val concepts: List<Concept>? = null
)
