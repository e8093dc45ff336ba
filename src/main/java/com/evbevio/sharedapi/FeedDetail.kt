/*
 * Carries one feed item's data in a form kotlinx.serialization can encode and decode, bundling its
 * content, creator, like and comment records with optional previous and next neighbour records.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from the input and take those defaults, while a missing field
 * without a default makes decoding fail.
 */
@Serializable
data class FeedDetail(
    val feedId: String,
    val creatorId: String,
    val status: Int,
    val isDeleted: Int,
    val type: Int,
    val title: String,
    val desc: String = "",
    val publishTime: Long,
    val content: FeedContent,
    val related: FeedRelated,
    val pinOrder: Int? = null,
    val creator: UserDetail,
    val like: FeedLike,
    val comment: FeedComment,
    val preFeed: FeedDetailNeighbour? = null,
    val nextFeed: FeedDetailNeighbour? = null,
    val remixFlag: Boolean? = null,
    val counter: FeedDetailCounter?=null,
    val claimType: Int?=null,
    val youngClaimType: Int?=null,
)
