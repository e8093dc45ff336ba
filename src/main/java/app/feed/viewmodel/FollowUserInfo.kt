/*
 * Holds one user's follow data: id, optional profile fields, follow state.
 */
package app.feed.viewmodel

data class FollowUserInfo(
    val id: String,
    val username: String?,
    val description: String?,
    val avatarURL: String?,
    val isFollowed: Boolean
)
