/*
 * Holds one snapshot of the follow-list screen, which FollowListViewModel replaces wholesale or by
 * copy on every change.
 */
package app.feed.viewmodel

data class FollowListUiState(
    val targetUserId: String?,
    val selectedTab: FollowTab,
    val selectedFilter: FollowFilter?,
    val items: List<FollowUserInfo>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isLoadingMore: Boolean,
    val hasMoreData: Boolean,
    val errorMessage: String?,
    val togglingIds: Set<String>
)
