/*
 * Immutable record of one user's profile: identity, display texts, counters and two nullable
 * follow relations. Only id, email and videoCount have defaults. id defaults to a fresh random
 * UUID, so two profiles built without an id never compare equal.
 */
package app.profile

import java.util.UUID

data class UserProfile(
    val id: String = UUID.randomUUID().toString(),
    val username: String,
    val email: String = "",
    val avatarURL: String,
    val bio: String,
    /** Where the user was last seen (the profile's "IP:" label). */
    @JvmField val ipLocation: String,
    val gender: Int?,
    val birthday: String?,
    val followersCount: Int,
    val followingCount: Int,
    @JvmField val likeCount: Int,
    val videoPlayCount: Int,
    @JvmField val contribution: Int,
    val videoCount: Int = 0,
    val followedDimensionCount: Int,
    val isFollowing: Boolean?,
    val isFollowedBy: Boolean?
) {
    companion object {
        /**
         * Blank texts, zero counts and gender 1; built once, EMPTY keeps a single random id.
         */
        val EMPTY = UserProfile(
            username = "",
            avatarURL = "",
            bio = "",
            ipLocation = "",
            gender = 1,
            birthday = "1990-01-01",
            followersCount = 0,
            followingCount = 0,
            likeCount = 0,
            videoPlayCount = 0,
            contribution = 0,
            followedDimensionCount = 0,
            isFollowing = null,
            isFollowedBy = null
        )
    }
}
