/*
 * Event that switches tabs; it clears the list and reloads from page 1.
 */
package app.feed.viewmodel

data class SelectTab(val tab: FollowTab) : FollowListEvent()
