/*
 * Holds one user's profile for kotlinx.serialization, where only userId is required and each other
 * field defaults to null.
 */
package com.evbevio.sharedapi

import kotlinx.serialization.Serializable

/**
 * The generated serializer fills any optional key missing from the input with its null default, so
 * decoding succeeds without it.
 */
@Serializable
data class UserProfileData(
    val userId: String,
    val nickname: String? = null,
    val avatar: String? = null,
    val bio: String? = null,
    val followersCount: Int? = null,
    val followingCount: Int? = null,
    val videoCount: Int? = null,
    val likeCount: Int? = null,
    val videoPlayCount: Int? = null,
    val contributionValue: Int? = null,
    val followedDimensionCount: Int? = null,
    val isFollowing: Boolean? = null,
    val isFollowedBy: Boolean? = null
)
