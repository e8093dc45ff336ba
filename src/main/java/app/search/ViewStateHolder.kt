package app.search

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The search field's state as app.feed.viewmodel.ActionDispatcher 1 updates it from a [ViewAction]:
 * the typed query, whether suggestions show, the last submitted query and the level.
 */
data class ViewState(
    val query: String = "",
    val showSuggestions: Boolean = false,
    val submittedQuery: String = "",
    val level: Int = 0,
)

class ViewStateHolder : ViewModel() {
    val uiState = MutableStateFlow(ViewState())
}
