/*
 * Serializable set of three Long counts with no defaults, so input must supply each.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

@Serializable
data class FeedDetailCounter(
    val playCount: Long,
    val shareCount: Long,
    val remixCount: Long
)
