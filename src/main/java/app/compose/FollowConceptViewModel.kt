/*
 * Loads a paged list of followed concepts, either the signed-in user's own or another user's, into
 * one StateFlow of ConceptListUiState that the UI observes, and reacts to UI events through
 * onEvent. reload sets a flag that depends on reset and on whether items exist, picks page 1 or
 * the stored page and cursor, and launches loadPage, which merges the results and clears the
 * flags. Switching the target resets paging and bumps a generation counter, so responses that
 * arrive late for the old target are dropped. While a follow toggle is running, its concept id is
 * held in togglingIds.
 */
package app.compose

import apimodels.ConceptListPageData
import apimodels.FollowConceptListRequest
import apimodels.FollowMyConceptListData
import apimodels.FollowMyConceptListRequest
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evbevio.sharedapi.ConceptSimple
import app.config.ApiResult
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.config.NetworkService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.compose.core.NavigationHelper
import app.follow.concept.FollowConceptService
import app.login2.LoginRepository

class FollowConceptViewModel : ViewModel(), KoinComponent {
    private val api: NetworkService by inject()
    private val session: LoginRepository by inject()
    private val repo: FollowConceptService by inject()

    private val uiState = MutableStateFlow(ConceptListUiState())
    val uiStateFlow: StateFlow<ConceptListUiState> = uiState.asStateFlow()

    /**
     * Holds the next page number and cursor from the last successful non-null page; a target
     * switch replaces it with defaults.
     */
    private var pagingState = PagingState()
    private val pageSize = 20

    // Bumped on every target switch; a load finishing under an older value is discarded.
    private var targetGeneration = 0

    // Without a target user the current user's own follow list is requested.
    private suspend fun fetchPage(targetUserId: String?, pageNo: Int, cursor: String?): ApiResult<FollowConceptPage?> {
        // A blank id counts as no target, the same test that sets isSelf on toggles.
        if (targetUserId == null || targetUserId.isBlank()) {
            val request = HttpRequest2(
                FollowMyConceptListData.serializer(),
                HttpMethod2.POST,
                "/api/app/v1/follow/concept/my/list",
                body = FollowMyConceptListRequest(pageNo, pageSize, cursor)
            )
            // Each branch maps the response body into FollowConceptPage, passing the current
            // user's id to toConceptItems; a null body stays an ApiSuccess with null data, which
            // loadPage turns into an error.
            return when (val result = api.execute(request)) {
                is ApiSuccess -> ApiSuccess(result.data?.let { FollowConceptPage(it.nextPageNo, it.cursor, it.list.toConceptItems(session.loginState.value.userId), it.hasMore) })
                is FailureResult -> result
            }
        }
        val request = HttpRequest2(
            ConceptListPageData.serializer(),
            HttpMethod2.POST,
            "/api/app/v1/follow/concept/list",
            body = FollowConceptListRequest(pageNo, pageSize, cursor, targetUserId)
        )
        return when (val result = api.execute(request)) {
            is ApiSuccess -> ApiSuccess(result.data?.let { FollowConceptPage(it.nextPageNo, it.cursor, it.list.toConceptItems(session.loginState.value.userId), it.hasMore) })
            is FailureResult -> result
        }
    }

    fun onEvent(event: FollowConceptEvent) {
        when (event) {
            is ConceptSelectedEvent -> {
                val targetUserId = event.targetUserId
                // Picking the same target while items are shown does nothing; with an empty list
                // it loads again.
                if (uiState.value.targetUserId == targetUserId && uiState.value.items.isNotEmpty()) {
                    return
                }

                // Resetting paging and bumping the generation before reload makes an old in-flight
                // load return early, and the fresh state clears the busy flags, so reload is not
                // blocked by that old load.
                pagingState = PagingState()
                targetGeneration++
                uiState.value = ConceptListUiState(targetUserId = targetUserId)
                reload(reset = true)
            }

            is ToggleFollowEvent -> {
                val id = event.conceptId
                val state = uiState.value
                // A second tap on a concept that is still toggling is ignored until followConcept
                // removes its id.
                if (id in state.togglingIds) return
                val item = state.items.firstOrNull { it.id == id } ?: return

                val targetFollow = !item.isFollowing
                // isSelf is captured at tap time and decides later whether a success reloads the
                // list or patches the one item.
                val isSelf = state.targetUserId == null || state.targetUserId.isBlank()
                uiState.value = state.copy(togglingIds = state.togglingIds + id)
                viewModelScope.launch { followConcept(targetFollow, id, isSelf) }
            }

            is ItemTapEvent -> {
                val id = event.conceptId
                val state = uiState.value
                val item = state.items.firstOrNull { it.id == id } ?: return
                val concept = ConceptSimple(conceptId = item.id, name = item.name, avatar = item.avatarUrl)
                // Name and avatar are URL-encoded into the route, and a null becomes an empty
                // string.
                NavigationHelper.navigateTo("selroza/detail?conceptId=${concept.conceptId}&name=${Uri.encode(concept.name ?: "")}&avatar=${Uri.encode(concept.avatar ?: "")}")
            }

            RefreshEvent -> {
                val state = uiState.value
                if (state.isRefreshing) return
                reload(reset = true)
            }

            ClearEvent -> {
                val state = uiState.value
                // Fetches the next page only when nothing is loading and the last page reported
                // more.
                if (state.isLoading || state.isRefreshing || state.isLoadingMore || !state.hasMore) return
                reload(reset = false)
            }

            ResetEvent -> {
                // Clears only the error; the items and paging stay as they are.
                uiState.value = uiState.value.copy(error = null)
            }
        }
    }

    private suspend fun followConcept(targetFollow: Boolean, conceptId: String, isSelf: Boolean) {
        // On failure the list is left unchanged; only the id is removed from togglingIds below.
        val success = repo.likeNotebook(conceptId, targetFollow)
        if (success) {
            if (isSelf) {
                // If a load is already running, reload returns at once and no refresh happens
                // here.
                reload(reset = true)
            } else {
                val state = uiState.value
                uiState.value = state.copy(
                    items = state.items.map {
                        if (it.id == conceptId) it.copy(isFollowing = targetFollow) else it
                    }
                )
            }
        }
        // Reads uiState again instead of reusing the earlier state, so changes made during the
        // request are kept.
        uiState.value = uiState.value.copy(
            togglingIds = uiState.value.togglingIds - conceptId
        )
    }

    fun reload(reset: Boolean) {
        if (uiState.value.isLoading || uiState.value.isRefreshing || uiState.value.isLoadingMore) return
        // With reset and 0 items, isLoading is set; with reset and 5 items, isRefreshing; without
        // reset and with 5 items, isLoadingMore; without reset and with 0 items, no flag is set.
        uiState.value = uiState.value.copy(
            isLoading = reset && uiState.value.items.isEmpty(),
            isRefreshing = reset && uiState.value.items.isNotEmpty(),
            isLoadingMore = !reset && uiState.value.items.isNotEmpty(),
            error = null
        )

        // A reset always starts again at page 1 with no cursor.
        val pageNo = if (reset) 1 else pagingState.nextPageNo
        val cursor = if (reset) null else pagingState.cursor
        viewModelScope.launch {
            loadPage(reset, pageNo, cursor)
        }
    }

    private suspend fun loadPage(reset: Boolean, pageNo: Int, cursor: String?) {
        val targetUserId = uiState.value.targetUserId
        // The target and generation are captured before suspending so that the response can be
        // matched to the request.
        val generation = targetGeneration
        val result = fetchPage(targetUserId, pageNo, cursor)
        if (generation != targetGeneration) return

        when (result) {
            is ApiSuccess -> {
                val page = result.data
                if (page != null) {
                    val list = page.list.orEmpty()
                    // When appending, ids already shown are skipped: shown a,b plus page b,c gives
                    // a,b,c. A reset takes the page as it is.
                    val seen = mutableSetOf<String>()
                    if (!reset) {
                        seen += uiState.value.items.map { it.id }
                    }
                    val filteredList = list.filter { it.id !in seen }
                    val newItems = if (reset) filteredList else uiState.value.items + filteredList

                    // Paging moves forward only when a non-null page arrives.
                    pagingState = PagingState(
                        nextPageNo = page.nextPageNo,
                        cursor = page.cursor
                    )

                    uiState.value = uiState.value.copy(
                        isLoading = false,
                        isRefreshing = false,
                        isLoadingMore = false,
                        items = newItems,
                        hasMore = page.hasMore,
                        error = null,
                    )
                } else {
                    // A null page body shows a fixed error message and leaves items and paging
                    // unchanged.
                    uiState.value = uiState.value.copy(
                        isLoading = false,
                        isRefreshing = false,
                        isLoadingMore = false,
                        error = "加载失败"
                    )
                }
            }
            is FailureResult -> {
                // A failure keeps items and paging, so the next load-more asks for the same page
                // again.
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isLoadingMore = false,
                    error = result.message
                )
            }
        }
    }

    companion object {
        /** fetchPage under the name its suspension frame (SuspendingContinuation) re-enters. */
        @JvmStatic
        suspend fun load(owner: FollowConceptViewModel, targetUserId: String?, pageNo: Int, cursor: String?) =
            owner.fetchPage(targetUserId, pageNo, cursor)
    }
}
