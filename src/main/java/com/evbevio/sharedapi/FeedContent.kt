/*
 * Serializable content record where only url is required; every other field defaults to null when
 * missing.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

@Serializable
data class FeedContent(
    val url: String,
    val cover: String? = null,
    val thumbnailCover: String? = null,
    val duration: Int? = null,
    val w: Int? = null,
    val h: Int? = null,
)
