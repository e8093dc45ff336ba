package app.search

import androidx.compose.runtime.MutableStateRef
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.t2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apimodels.CondContent
import apimodels.SearchConceptData
import apimodels.SearchConceptRequest
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.listing.ListEntry
import app.query.QueryOptions
import com.evbevio.sharedapi.ConceptDetail
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Concept (次元) search by keyword, a page at a time: the results are concept ids in the server's
 * order, and the details of every concept found are kept by id in [conceptDetails].
 */
class SearchViewModel(private val api: ApiClientHolder) : ViewModel() {
    /** The results of the current keyword, loaded so far. */
    data class ResultState(
        val items: List<ListEntry> = emptyList(),
        val keyword: String = "",
        val hasMore: Boolean = false,
    )

    private val searching = mutableStateOf(false)
    private val results = mutableStateOf(ResultState())
    val conceptDetails: t2<Map<String, ConceptDetail>> = MutableStateRef(mutableStateOf(emptyMap()))

    private var options = QueryOptions()
    private var pageNo = 1
    private var cursor: String? = null
    private var job: Job? = null

    fun isSearching(): Boolean = searching.value

    fun resultState(): ResultState = results.value

    /** Starts a new search for [keyword] (a running one is dropped); a blank keyword clears the results. */
    fun search(keyword: String, options: QueryOptions = this.options) {
        job?.cancel()
        this.options = options
        pageNo = 1
        cursor = null
        results.value = ResultState(keyword = keyword.trim())
        searching.value = false
        if (keyword.isNotBlank()) load()
    }

    /** Loads the next page of the current keyword, unless one is loading or there is none. */
    fun loadMore() {
        if (!searching.value && results.value.hasMore) load()
    }

    private fun load() {
        val keyword = results.value.keyword
        val request = SearchConceptRequest(pageNo, options.pageSize, cursor, CondContent(keyword))
        searching.value = true
        job = viewModelScope.launch {
            val result = api.execute(
                HttpRequest2(SearchConceptData.serializer(), HttpMethod2.POST, "/api/app/v1/concept/search", body = request)
            )
            // A failure keeps what was loaded; loadMore can ask for the same page again.
            if (result is ApiSuccess) {
                val found = result.data.list.map { it as ConceptDetail }
                conceptDetails.value = conceptDetails.value + found.associateBy { it.conceptId }
                pageNo = result.data.nextPageNo
                cursor = result.data.cursor
                val current = results.value
                results.value = current.copy(
                    items = current.items + found.map { ListEntry(it.conceptId) },
                    hasMore = result.data.hasMore,
                )
            }
            searching.value = false
        }
    }
}
