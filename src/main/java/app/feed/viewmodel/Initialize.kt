/*
 * Event carrying the target user, tab and filter; identical repeats reload nothing.
 */
package app.feed.viewmodel

data class Initialize(
    val initialTab: FollowTab,
    val initialFilter: FollowFilter,
    val targetUserId: String?
) : FollowListEvent()
