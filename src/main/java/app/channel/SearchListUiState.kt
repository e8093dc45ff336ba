/*
 * Holds the search list contents, the loading and paging flags, and the last error message.
 */
package app.channel

import com.evbevio.sharedapi.ConceptDetail

data class SearchListUiState(
    val items: List<ConceptDetail>,
    val isLoading: Boolean,
    val hasMore: Boolean,
    val errorMessage: String?,
)
