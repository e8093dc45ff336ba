/*
 * Holds a serializable concept record in which only conceptId is required and every other property
 * defaults to null.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, conceptId must be present in the input, while a missing optional
 * property decodes as null.
 */
@Serializable
data class ConceptSimple(
    val conceptId: String,
    val creatorId: String? = null,
    val editorId: String? = null,
    val name: String? = null,
    val type: Int? = null,
    val avatar: String? = null,
    val avatarThumbnail: String? = null,
    val label: List<String>? = null,
    val typeLabelId: String? = null,
    val status: Int? = null,
    val isDeleted: Int? = null
)
