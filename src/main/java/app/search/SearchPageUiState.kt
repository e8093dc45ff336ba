/*
 * Search-page state. hasSubmitted decides whether a tab change refreshes results.
 */
package app.search

data class SearchPageUiState(
    val query: String,
    val selectedIndex: Int,
    val hasSubmitted: Boolean,
    val lastSubmittedKeyword: String,
    val isLoading: Boolean = false,
    val error: String? = null,
)
