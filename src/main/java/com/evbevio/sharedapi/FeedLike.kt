/*
 * Serializable holder pairing an optional like status, null when absent, with a required
 * belikeCount.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

@Serializable
data class FeedLike(
    val likeStatus: Int? = null,
    val belikeCount: Long,

    )
