/*
 * Serializable holder of two optional ConceptSimple lists, each defaulting to null when its key is
 * missing.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConceptRelated(
    @SerialName("atConcepts")
    val atConcepts: List<ConceptSimple>? = null,
    @SerialName("concepts")
    val concepts: List<ConceptSimple>? = null
)
