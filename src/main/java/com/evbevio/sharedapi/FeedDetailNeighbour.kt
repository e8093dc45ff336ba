/*
 * Models one neighbouring feed item as an immutable kotlinx.serialization record that nests
 * content, related, creator, like and comment objects.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

/**
 * Properties without defaults must be present when decoding; the last four default to null, so
 * input omitting them still decodes.
 */
@Serializable
data class FeedDetailNeighbour(
    val feedId: String,
    val creatorId: String,
    val status: Int,
    val isDeleted: Int,
    val type: Int,
    val title: String,
    val desc: String,
    val publishTime: Long,
    val content: FeedContent,
    val related: FeedRelated,
    val creator: UserDetail,
    val like: FeedLike,
    val comment: FeedComment,
    val remixFlag: Boolean? = null,
    val counter: FeedDetailCounter? = null,
    val claimType: Int? = null,
    val youngClaimType: Int? = null
)
