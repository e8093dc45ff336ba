/*
 * Serializable reference-image record with a required useAvatar flag and an optional url that
 * defaults to null when absent.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConceptReferImage(
    @SerialName("useAvatar")
    val useAvatar: Boolean,
    @SerialName("url")
    val url: String? = null
)
