/*
 * Serializable holder for one required comment count, kept as a Long.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

@Serializable
data class FeedComment(
    val commentCount: Long
)
