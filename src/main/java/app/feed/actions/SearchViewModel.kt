/*
 * Runs a paged user search and follow toggles for a list screen. UI actions come in through
 * onAction. A Search action resets the query and paging and then refreshes. NoneSelection.DEFAULT
 * loads the next page, NoneSelection.ALTERNATE clears the error, and ToggleFollow flips one user's
 * follow status. search builds its request from query, page and cursor, then merges the reply into
 * uiState, which the UI reads as stateFlow. Follow toggles change the list at once and roll back
 * with an error message if the request fails.
 */
package app.feed.actions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.config.NetworkService
import com.evbevio.sharedapi.UserFollow
import app.ui4.MessageUi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import profile.apimodels.FollowUserRequest
import profile.apimodels.UserSearchCond
import profile.apimodels.UserSearchRequest
import cards.CardLayoutKt
import profile.apimodels.UserSearchData

class SearchViewModel : ViewModel(), KoinComponent {

  // ==================== 依赖 ====================
  val networkService: NetworkService by inject()

  /**
   * networkService resolves lazily from this global container, so Koin must be started before the
   * first request.
   */
  override fun getKoin(): Koin = MessageUi.getKoin()

  // ==================== StateFlow（只读版暴露给 UI）====================
  val uiState = MutableStateFlow(SearchUserListUiState())
  val stateFlow: StateFlow<SearchUserListUiState> = uiState.asStateFlow()

  // ==================== 内部状态 ====================
  private var query: String = ""

  /**
   * Cursor from the last successful page, sent with the next request; null after a reset or when
   * no pages remain.
   */
  var cursor: String? = null

  /**
   * Page number for the next load-more request; set to the requested page plus one after each
   * success.
   */
  var page: Int = 1

  private val pageSize: Int = 20

  /**
   * The running search, cancelled by every new search call so that only the latest reply updates
   * the state.
   */
  private var searchJob: Job? = null

  // ==================== 外部入口 ====================
  fun onAction(action: CardLayoutKt) {
    when (action) {
      is Search -> {
        // Removes every space, not just the outer ones: " ab c " becomes "abc".
        val keyword = action.keyword.trim().replace(" ", "")
        // The same keyword searches again only while the list is empty, for example after a failed
        // first load.
        if (keyword != query || uiState.value.items.isEmpty()) {
          query = keyword
          cursor = null
          page = 1
          search(isRefresh = true)
        }
      }

      NoneSelection.DEFAULT -> {
        if (!uiState.value.isLoading && uiState.value.hasMore) {
          search(isRefresh = false)
        }
      }

      NoneSelection.ALTERNATE -> {
        uiState.value = uiState.value.copy(errorMessage = null)
      }

      is ToggleFollow -> {
        val targetUserId = action.userId
        val currentList = uiState.value.items
        // An id that is not in the list leaves everything unchanged.
        val target = currentList.firstOrNull { it.userId == targetUserId } ?: return
        // A missing follow counts as 0. Status 1 becomes 0, and any other value becomes 1.
        val originalFollow = target.follow?.status ?: 0
        val newFollow = if (originalFollow == 1) 0 else 1

        val optimistic = currentList.map {
          if (it.userId == targetUserId) it.withFollow(
            follow = UserFollow(status = newFollow, mutual = it.follow?.mutual == true) // 乐观更新时不改变 mutual
          ) else it
        }
        uiState.value = uiState.value.copy(items = optimistic)

        viewModelScope.launch {
          // The endpoint follows the original status: unfollow when it was 1, follow otherwise.
          val apiResult = networkService.execute(
            request = HttpRequest2(
              serializer = Unit.serializer(),
              method = HttpMethod2.POST,
              path = if (originalFollow == 1) "/api/app/v1/follow/unfollow-user"
              else "/api/app/v1/follow/follow-user",
              body = FollowUserRequest(followeeId = targetUserId)
            )
          )
          if (apiResult is FailureResult) {
            // Maps over the current items rather than the captured list, so pages loaded meanwhile
            // are kept.
            val reverted = uiState.value.items.map {
              if (it.userId == targetUserId) it.withFollow(
                follow = UserFollow(status = originalFollow, mutual = it.follow?.mutual == true) // 回滚时保留原 mutual 状态
              ) else it
            }
            uiState.value = uiState.value.copy(items = reverted, errorMessage = "操作失败，请重试")
          }
        }
      }

      else -> throw NoWhenBranchMatchedException()
    }
  }

  // ==================== 核心拉取逻辑 ====================
  private fun search(isRefresh: Boolean) {

    // A load-more never starts over a running load, but a refresh always proceeds and cancels the
    // earlier job.
    if (uiState.value.isLoading && !isRefresh) return
    searchJob?.cancel()
    // An empty query clears the list without any request.
    if (query.isEmpty()) {
      uiState.value = uiState.value.copy(items = emptyList(), isLoading = false, hasMore = false)
      return
    }
    uiState.value = uiState.value.copy(isLoading = true, errorMessage = null)

    // A refresh asks for page 1, and onAction has already nulled the cursor for it.
    val requestPage = if (isRefresh) 1 else page
    val request = UserSearchRequest(requestPage, pageSize, cursor, UserSearchCond(query))
    searchJob = viewModelScope.launch {
      val result = networkService.execute(HttpRequest2(UserSearchData.serializer(), HttpMethod2.POST, "/api/app/v1/user/search/list", body = request))
      when (result) {
        is ApiSuccess -> {
          // Appends to the items as they stand when the reply arrives, so follow changes made
          // during the request survive.
          val tempStateFlow = stateFlow.value
          cursor = result.data?.cursor
          // For example, a successful request for page 2 sets page to 3.
          page = requestPage + 1
          // A non-null cursor means more pages remain. A refresh replaces the items instead of
          // appending.
          uiState.value = tempStateFlow.copy(
            items = (if (isRefresh) emptyList() else tempStateFlow.items) + (result.data?.list ?: emptyList()),
            isLoading = false,
            hasMore = result.data?.cursor != null,
            errorMessage = null
          )
        }

        is FailureResult -> {
          // Items, cursor and page stay as they were, so the next load-more retries the same page.
          uiState.value = uiState.value.copy(isLoading = false, errorMessage = "获取模型数据失败，请重试")
        }
      }
    }
  }

}
