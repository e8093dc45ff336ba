/*
 * Immutable list state holding the items, a loading flag and an optional error text.
 */
package follow

import profile.apimodels.UserSearchItem

data class HorizontalUserListUiState(
    val items: List<UserSearchItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
) {
}
