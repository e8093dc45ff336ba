/*
 * Serializable pair of concept lists; each list decodes to null when its field is absent.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

@Serializable
data class FeedRelated(
    val atConcepts: List<ConceptSimple>? = null,
    val concepts: List<ConceptDetail>? = null
)
