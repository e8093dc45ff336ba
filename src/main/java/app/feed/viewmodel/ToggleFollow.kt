/*
 * Event asking to flip the follow flag of the listed user with this id.
 */
package app.feed.viewmodel

data class ToggleFollow(val userId: String) : FollowListEvent()
