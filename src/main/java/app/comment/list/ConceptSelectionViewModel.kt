package app.comment.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apimodels.FollowMyConceptListData
import apimodels.FollowMyConceptListRequest
import apimodels.RecommendConceptData
import apimodels.RecommendConceptRequest
import app.config.ApiSuccess
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.compose.toConceptItems
import app.config.NetworkService
import com.evbevio.sharedapi.ConceptSimple
import com.evbevio.sharedapi.ConceptStreamDetail
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import profile.apimodels.ConceptStreamListData
import profile.apimodels.FollowListRequest

/**
 * The concept picker's view model (ConceptSelectionSheet). The recommend tab pages through
 * /concept/recommend, the followed tab through /follow/concept/my/list, the created tab through
 * /concept/user-concept/my/list; the recent tab lists
 * the concepts confirmed in this picker before (newest first, for the app's run). A tap on a
 * recommended card selects it (a second tap clears it); [selection] hands the sheet a confirmed
 * concept (ConceptPicked with open false) or one whose view button was tapped (open true).
 */
class ConceptSelectionViewModel : ViewModel(), KoinComponent {
    private val api: NetworkService by inject()

    private val state = MutableStateFlow(ComposeHelpersState())

    @JvmField
    val uiState: StateFlow<ComposeHelpersState> = state.asStateFlow()

    private val picks = MutableSharedFlow<ConceptPicked>(extraBufferCapacity = 8)

    @JvmField
    val selection: SharedFlow<ConceptPicked> = picks

    /** The next page of each tab, by ConceptTab value. */
    private val nextPage = IntArray(ConceptTab.entries.size) { 1 }

    fun onEvent(event: ConceptSelectionEvent) = handleEvent(event)

    fun handleEvent(event: ConceptSelectionEvent) {
        when (event) {
            is TabChanged -> selectTab(ConceptTab.entries[event.index])
            is LoadMore -> load(event.tabType, false)
            is ConceptPicked -> if (event.open) {
                picks.tryEmit(event)
            } else {
                state.update { it.copy(selectedConcept = if (it.selectedConcept == event.concept) null else event.concept) }
            }
        }
    }

    /** Shows [tab], loading its first page when it is still empty. */
    fun selectTab(tab: ConceptTab) {
        state.update { it.copy(selectedTab = tab.value) }
        if (itemsOf(state.value, tab).isEmpty()) load(tab, true)
    }

    /** Hands the selected recommended concept to the sheet and remembers it as recently used. */
    fun confirmSelection() {
        val concept = state.value.selectedConcept ?: return
        recent.removeAll { it.conceptId == concept.conceptId }
        recent.add(0, concept)
        picks.tryEmit(ConceptPicked(concept, false))
    }

    private fun itemsOf(ui: ComposeHelpersState, tab: ConceptTab) = when (tab) {
        ConceptTab.RECOMMEND -> ui.recommendItems
        ConceptTab.RECENT -> ui.recentItems
        ConceptTab.FOLLOWED -> ui.followedItems
        ConceptTab.MY -> ui.createdItems
    }

    /** Loads [tab]'s next page (its first when [reset]); a failed request keeps the list as it was. */
    fun load(tab: ConceptTab, reset: Boolean) {
        viewModelScope.launch { fetch(tab, reset) }
    }

    /** The load of [load], run in the caller's coroutine. */
    suspend fun fetch(tab: ConceptTab, reset: Boolean) {
        if (reset) nextPage[tab.value] = 1
        val page = nextPage[tab.value]
        state.update { it.copy(loading = true) }
        run {
            when (tab) {
                ConceptTab.RECOMMEND -> {
                    val result = api.execute(HttpRequest2(RecommendConceptData.serializer(), HttpMethod2.POST, "/api/app/v1/concept/recommend", body = RecommendConceptRequest(page, PAGE_SIZE)))
                    val data = (result as? ApiSuccess)?.data
                    if (data != null) {
                        nextPage[tab.value] = data.nextPageNo
                        val items = data.list.map { ConceptSimple(it.conceptId, it.creatorId, it.editorId, it.name, it.type, it.avatar, it.avatarThumbnail) }
                        state.update { it.copy(recommendItems = if (reset) items else it.recommendItems + items) }
                    }
                }
                ConceptTab.MY -> {
                    val result = api.execute(HttpRequest2(ConceptStreamListData.serializer(), HttpMethod2.POST, "/api/app/v1/concept/user-concept/my/list", body = FollowListRequest(page, PAGE_SIZE)))
                    val data = (result as? ApiSuccess)?.data
                    if (data != null) {
                        nextPage[tab.value] = data.nextPageNo
                        val items = data.list.map { it.toSimple() }
                        state.update { it.copy(createdItems = if (reset) items else it.createdItems + items, createdHasMore = data.hasMore) }
                    }
                }
                ConceptTab.RECENT -> state.update { it.copy(recentItems = recent.toList(), recentHasMore = false) }
                ConceptTab.FOLLOWED -> {
                    val result = api.execute(HttpRequest2(FollowMyConceptListData.serializer(), HttpMethod2.POST, "/api/app/v1/follow/concept/my/list", body = FollowMyConceptListRequest(page, PAGE_SIZE)))
                    val data = (result as? ApiSuccess)?.data
                    if (data != null) {
                        nextPage[tab.value] = data.nextPageNo
                        val items = data.list.toConceptItems("").map { ConceptSimple(it.id, name = it.name, avatar = it.avatarUrl) }
                        state.update { it.copy(followedItems = if (reset) items else it.followedItems + items, followedHasMore = data.hasMore) }
                    }
                }
            }
            state.update { it.copy(loading = false) }
        }
    }

    private fun ConceptStreamDetail.toSimple() = ConceptSimple(conceptId, creatorId, editorId, name, type, avatar, avatarThumbnail)

    companion object {
        private const val PAGE_SIZE = 20

        // The tabs' loads under the names their suspension frames re-enter (RefreshContinuation,
        // PrefetchContinuation, LoadStateContinuation; [reset] the first page).
        @JvmStatic
        suspend fun loadRecommendConcepts(owner: ConceptSelectionViewModel, reset: Boolean) = owner.fetch(ConceptTab.RECOMMEND, reset)

        @JvmStatic
        suspend fun loadUseHistory(owner: ConceptSelectionViewModel, reset: Boolean) = owner.fetch(ConceptTab.RECENT, reset)

        @JvmStatic
        suspend fun loadFollowedConcepts(owner: ConceptSelectionViewModel, reset: Boolean) = owner.fetch(ConceptTab.FOLLOWED, reset)

        /** The concepts confirmed in the picker, newest first, for the app's run. */
        private val recent = ArrayList<ConceptSimple>()
    }
}
