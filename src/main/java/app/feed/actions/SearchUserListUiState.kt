/*
 * Snapshot of the searched users, with their loading, paging and error flags.
 */
package app.feed.actions

import profile.apimodels.UserSearchItem

data class SearchUserListUiState(
  val items: List<UserSearchItem> = emptyList(),
  val isLoading: Boolean = false,
  val hasMore: Boolean = false,
  val errorMessage: String? = null
)
