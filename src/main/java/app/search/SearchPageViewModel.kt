package app.search

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The search page's state (SearchPageScreen.SearchPageRoute): the typed text, the result tab and the
 * keyword last submitted, which the result pages search for.
 */
class SearchPageViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(SearchPageUiState("", 0, false, ""))
    val state: StateFlow<SearchPageUiState> = mutableState

    fun handleEvent(action: ViewAction) {
        val current = mutableState.value
        mutableState.value = when (action) {
            is QueryChanged -> current.copy(query = action.query)
            is Submit -> current.copy(query = action.query, hasSubmitted = true, lastSubmittedKeyword = action.query)
            is TabSelected -> current.copy(selectedIndex = action.index)
            else -> current
        }
    }
}
