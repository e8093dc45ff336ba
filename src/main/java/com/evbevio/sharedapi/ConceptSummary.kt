/*
 * Serializable concept record; editorId alone may be omitted, in which case it defaults to null.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

@Serializable
data class ConceptSummary(
    val conceptId: String,
    val creatorId: String,
    val editorId: String? = null,
    val name: String,
    val type: Int,
    val avatar: String
)
