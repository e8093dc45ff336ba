/*
 * Serializable pairing of an id with a name, both required when decoding.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

@Serializable
data class ConceptTypeLabel(
    val id: String,
    val name: String
)
