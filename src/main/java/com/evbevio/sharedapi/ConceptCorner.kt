/*
 * A serializable holder where either field may be absent and then defaults to null.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

@Serializable
data class ConceptCorner(
    val text: String? = null,
    val texts: List<String>? = null,
)
