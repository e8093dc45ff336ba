/*
 * Serializable feed record, where content defaults to null so that payloads without it still
 * decode.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

@Serializable
data class Feed(
    val feedId: String,
    val creatorId: String,
    val type: Int,
    val title: String,
    val desc: String,
    val content: FeedContent? = null,
)
