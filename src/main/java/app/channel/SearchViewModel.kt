/*
 * Keeps the search list state and turns list actions into paged searches and follow toggles.
 * onAction is the single entry point. A search resets paging and starts a fresh load, the
 * secondary action loads the next page, and the primary action clears the error. A follow toggle
 * updates the list at once and reverts it if the repository reports failure. loadResults builds
 * each request from the stored keyword, page and cursor, and a generation counter lets only the
 * latest reset's results land.
 */
package app.channel

import apimodels.CondContent
import apimodels.SearchConceptRequest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evbevio.sharedapi.ConceptFollow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import app.ui4.MessageUi

import app.context.ContextProvider

class SearchViewModel : ViewModel(), ContextProvider {

    override fun getContext() = MessageUi.getKoin()

    /**
     * Resolved through the context on first use, not at construction.
     */
    val repository: SearchRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { context.get() }

    val _uiState = MutableStateFlow(
        SearchListUiState(
            items = emptyList(),
            isLoading = false,
            hasMore = false,
            errorMessage = null,
        ),
    )
    val uiState: StateFlow<SearchListUiState> = _uiState.asStateFlow()

    private var keyword = ""
    var page = 1
    var cursor: String? = null
    private val pageSize = 20
    private var loadGeneration = 0

    fun onAction(action: SearchListAction) {
        when (action) {
            is SearchAction -> {
                // Every space is removed, not just those at the ends: " a b " becomes "ab", so "a
                // b" and "ab" count as the same keyword.
                val normalized = action.keyword.trim().replace(" ", "")
                // A repeated keyword is skipped only if results are already shown; if the last
                // search returned nothing, it runs again.
                if (normalized == keyword && _uiState.value.items.isNotEmpty()) return
                keyword = normalized
                cursor = null
                page = 1
                loadResults(reset = true)
            }
            DefaultStyle.secondary -> {
                // The next page is refused while loading or after the response said there is no
                // more.
                if (_uiState.value.isLoading || !_uiState.value.hasMore) return
                loadResults(reset = false)
            }
            DefaultStyle.primary -> {
                _uiState.value = _uiState.value.copy(
                    errorMessage = null,
                )
            }
            is ToggleFollowAction -> {
                val targetId = action.conceptId
                val currentItems = _uiState.value.items
                // An id not in the current list is ignored.
                val target = currentItems.firstOrNull { it.conceptId == targetId } ?: return
                val currentStatus = target.follow.status
                // Any status other than 1 toggles to 1.
                val targetStatus = if (currentStatus == 1) 0 else 1
                val updatedItems = currentItems.map { detail ->
                    if (detail.conceptId == targetId) detail.copy(follow = ConceptFollow(targetStatus)) else detail
                }
                _uiState.value = _uiState.value.copy(
                    items = updatedItems,
                )
                viewModelScope.launch {
                    // The repository receives the status from before the flip.
                    val success = repository.toggleFollow(targetId, currentStatus)
                    if (!success) {
                        // 请求失败时恢复原来的关注状态
                        _uiState.value = _uiState.value.copy(
                            items = _uiState.value.items.map { detail ->
                                if (detail.conceptId == targetId) detail.copy(follow = ConceptFollow(currentStatus)) else detail
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * 按页码翻页加载搜索结果 (pageSize=20), reset 时从第一页开始
     */
    private fun loadResults(reset: Boolean) {
        // A page load made while loading returns without changing anything; a reset supersedes
        // the running load, whose result is then ignored.
        if (_uiState.value.isLoading && !reset) return
        // Only a reset raises the generation; a page load reuses it. Example: a page load runs
        // under generation 3, a reset makes it 4, and the page result tagged 3 is then dropped.
        val generation = if (reset) ++loadGeneration else loadGeneration
        _uiState.value = _uiState.value.copy(
            isLoading = true,
            errorMessage = null,
        )
        // A reset always asks for page 1 and sends the stored cursor, which onAction clears before
        // a search reset.
        val requestPage = if (reset) 1 else page
        val cursorValue = cursor
        val request = SearchConceptRequest(
            pageNo = requestPage,
            pageSize = pageSize,
            cursor = cursorValue,
            cond = CondContent(keyword = keyword),
        )
        viewModelScope.launch {
            runCatching { repository.searchConcepts(request) }
                .onSuccess { response ->
                    if (generation != loadGeneration) return@onSuccess
                    // The next page is one past the requested page; for example, a reset fetches
                    // page 1 and sets page to 2.
                    page = request.pageNo + 1
                    cursor = response.cursor
                    // A reset replaces the items; a page load appends to what is already shown.
                    _uiState.value = _uiState.value.copy(
                        items = if (reset) response.list else _uiState.value.items + response.list,
                        isLoading = false,
                        hasMore = response.hasMore,
                    )
                }
                .onFailure { error ->
                    if (generation != loadGeneration) return@onFailure
                    // On failure the current items and hasMore are kept, so the list stays and a
                    // later next-page action can retry.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = error.message,
                    )
                }
        }
    }
}
