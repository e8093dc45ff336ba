/*
 * Event for a tapped row; its userId goes into the profile route.
 */
package app.feed.viewmodel

data class ItemTap(val userId: String) : FollowListEvent()
