/*
 * Serializable counters; only fanCount is nullable, and it defaults to null when missing from
 * decoded input.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

@Serializable
data class UserCounter (
    val fanCount: Long? = null,
    val followUserCount: Long,
    val followConceptCount: Long,
    val belikeCount: Long,
    val coVideoBelikeCount: Long,
)
