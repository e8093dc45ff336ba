/*
 * Turns screen events into a paged following or fans list held in one StateFlow. onEvent resets
 * state and paging, then calls loadFollowList. loadFollowList picks one of four POST endpoints by
 * tab and by whether a target user id is set, then launches fetchFollowPage. fetchFollowPage
 * writes the page back through updateState and stores the next cursor and page number in paging.
 * Only the USER filter fetches anything; any other filter shows an empty, finished list. Follow
 * toggles run in their own coroutines, and togglingIds blocks repeat taps on a user until
 * runToggleFollow returns.
 */
package app.feed.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.core.NavigationHelper
import app.concept.sync.ProfileService
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.context.ContextProvider
import app.ui4.MessageUi
import counter.Counter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.get
import profile.apimodels.FollowListRequest
import profile.apimodels.FollowUserFanListRequest
import profile.apimodels.FollowUserListRequest
import profile.apimodels.UserListPageData

class FollowListViewModel : ViewModel(), ContextProvider {
    override fun getContext(): Koin = MessageUi.getKoin()

    /**
     * These lazies resolve from Koin on first use; SYNCHRONIZED makes concurrent first reads share
     * one instance.
     */
    private val repository: ProfileService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ProfileService>()
    }
    /** The logged-in user's following count, which a follow or unfollow on their own list moves. */
    internal val navigator: Counter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<Counter>()
    }
    internal val api: ApiClientHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ApiClientHolder>() }
    /**
     * 列表页的界面状态，通过只读的 uiStateFlow 提供给 Compose 层。
     */
    private val uiState = MutableStateFlow(
        FollowListUiState(
            targetUserId = null,
            selectedTab = FollowTab.FOLLOWING,
            selectedFilter = null,
            items = emptyList(),
            isLoading = false,
            isRefreshing = false,
            isLoadingMore = false,
            hasMoreData = true,
            errorMessage = null,
            togglingIds = emptySet()
        )
    )
    /**
     * Collectors first see selectedFilter null, which loadFollowList rejects, so no page loads
     * until an event sets the filter to USER.
     */
    val uiStateFlow = uiState.asStateFlow()


    /**
     * Replaced only after a successful fetch, so a failed load-more retries the same page and
     * cursor.
     */
    private var paging = PagingState()
    private val pageSize = 20
    /**
     * Holds only the latest launched fetch, which tab and filter changes cancel before clearing
     * the list.
     */
    private var loadJob: Job? = null
    /**
     * Keeps the FOLLOWING tab's filter when switching to FANS and restores it on switching back.
     */
    private var lastFilter: FollowFilter? = null

    /**
     * 响应 Compose 层触发的各类 UI 事件。
     */
    fun onEvent(event: FollowListEvent) {
        when (event) {
            is Initialize -> {
                // 粉丝 Tab 固定使用 USER 过滤器
                val resolvedFilter = if (event.initialTab == FollowTab.FANS) FollowFilter.USER else event.initialFilter
                val currentState = uiState.value
                // Reloads only when the user, tab or resolved filter differs, so an identical
                // repeat Initialize keeps the loaded items and paging.
                val shouldReset =
                    currentState.targetUserId != event.targetUserId ||
                            currentState.selectedTab != event.initialTab ||
                            currentState.selectedFilter != resolvedFilter
                if (shouldReset) {
                    paging = PagingState()
                    // All loading flags are cleared here, so loadFollowList's busy guard lets the
                    // refresh through.
                    uiState.value = FollowListUiState(
                        targetUserId = event.targetUserId,
                        selectedTab = event.initialTab,
                        selectedFilter = resolvedFilter,
                        items = emptyList(),
                        isLoading = false,
                        isRefreshing = false,
                        isLoadingMore = false,
                        hasMoreData = true,
                        errorMessage = null,
                        togglingIds = emptySet()
                    )
                    loadFollowList(refresh = true)
                }
            }

            is SelectTab -> {
                // Example: on FOLLOWING with filter F, selecting FANS saves F and shows USER, and
                // selecting FOLLOWING again restores F. F is saved only when leaving FOLLOWING, so
                // FANS to FANS never overwrites F with USER.
                val targetFilter = event.tab.let { tab ->
                    if (tab == FollowTab.FANS) {
                        if (uiState.value.selectedTab == FollowTab.FOLLOWING) {
                            lastFilter = uiState.value.selectedFilter
                        }
                        FollowFilter.USER
                    } else {
                        lastFilter ?: uiState.value.selectedFilter
                    }
                }
                loadJob?.cancel()
                paging = PagingState(cursor = null, nextPageNo = 1)
                // Flags are cleared before loading, so loadFollowList's busy guard accepts the new
                // tab's first page.
                uiState.value = uiState.value.copy(
                    selectedTab = event.tab,
                    isLoading = false,
                    isRefreshing = false,
                    isLoadingMore = false,
                    selectedFilter = targetFilter,
                    items = emptyList(),
                    hasMoreData = true,
                    errorMessage = null
                )
                loadFollowList(refresh = true)
            }

            // indexOf returns -1 for a null filter, so the cycle starts at entry 0, and the modulo
            // wraps the last entry at index size-1 back to 0.
            CycleFilterEvent -> {
                // 按枚举顺序循环切换到下一个过滤器
                val nextFilter = FollowFilter.entries[(FollowFilter.entries.indexOf(uiState.value.selectedFilter) + 1) % FollowFilter.entries.size]
                // The FANS tab stays on USER, so cycling there just reloads the list.
                val targetFilter = if (uiState.value.selectedTab == FollowTab.FANS) {
                    FollowFilter.USER
                } else {
                    nextFilter
                }
                loadJob?.cancel()
                paging = PagingState()
                uiState.value = uiState.value.copy(
                    selectedFilter = targetFilter,
                    items = emptyList(),
                    isLoading = false,
                    isRefreshing = false,
                    isLoadingMore = false,
                    hasMoreData = true,
                    errorMessage = null
                )
                // Only USER has a request; any other filter shows an empty list with hasMoreData
                // false, which also blocks LoadMoreEvent.
                if (targetFilter == FollowFilter.USER) {
                    loadFollowList(refresh = true)
                } else {
                    uiState.value = uiState.value.copy(hasMoreData = false)
                }
            }

            RefreshEvent -> {
                // Skipped while a refresh runs; loadFollowList also refuses while any load is in
                // progress.
                if (!uiState.value.isRefreshing) {
                    loadFollowList(refresh = true)
                }
            }

            LoadMoreEvent -> {
                val state = uiState.value
                // Mirrors loadFollowList's own guards and adds hasMoreData, so scrolling past the
                // last page sends nothing.
                if (state.selectedFilter == FollowFilter.USER &&
                    !state.isLoading &&
                    !state.isRefreshing &&
                    !state.isLoadingMore &&
                    state.hasMoreData
                ) {
                    loadFollowList(refresh = false)
                }
            }

            is ItemTap -> {
                // The userId goes into the route as it is, and the profile opens at tab index 0.
                NavigationHelper.navigateTo("profile/detail?userId=${event.userId}&initialTabIndex=0")
            }

            is ToggleFollow -> {
                val currentState = uiState.value
                // A tap on an id still in togglingIds is ignored, and an id not found in items
                // returns without any change.
                if (event.userId !in currentState.togglingIds) {
                    val targetUser =
                        currentState.items.firstOrNull { it.id == event.userId } ?: return
                    // The target flag comes from the item at tap time. The id joins togglingIds
                    // before the coroutine starts, so a second tap is already blocked.
                    val newFollowing = !targetUser.isFollowed
                    uiState.value =
                        uiState.value.copy(
                            togglingIds = currentState.togglingIds + event.userId
                        )
                    viewModelScope.launch {
                        runToggleFollow(
                            userId = event.userId,
                            newFollowing = newFollowing
                        )
                    }
                }
            }

            DismissErrorEvent -> uiState.value = uiState.value.copy(errorMessage = null)
        }
    }


    /**
     * 根据当前 Tab 与目标用户配置好请求路径，再在协程中加载数据并更新状态。
     */
    fun loadFollowList(refresh: Boolean) {
        // Request fields come from this snapshot, taken before the flags change.
        val stateSnapshot = uiState.value
        // Non-USER filters have no endpoint, and a load already in progress is not doubled.
        if (stateSnapshot.selectedFilter != FollowFilter.USER) return
        if (stateSnapshot.isLoading || stateSnapshot.isRefreshing || stateSnapshot.isLoadingMore) return
        // The guard returns while isLoading is set, so isLoading is false here and a refresh
        // always sets isRefreshing.
        updateState {
            if (refresh) {
                it.copy(
                    isRefreshing = !it.isLoading,
                    isLoading = false,
                    errorMessage = null
                )
            } else {
                it.copy(
                    isLoadingMore = true,
                    errorMessage = null
                )
            }
        }
        // A refresh ignores stored paging and uses page 1 with no cursor, passing a fresh
        // PagingState on as the fallback base.
        val currentPaging = if (refresh) PagingState() else paging
        val targetPageNo = if (refresh) 1 else currentPaging.nextPageNo
        val cursor = if (refresh) null else currentPaging.cursor
        val targetUserId = stateSnapshot.targetUserId
        val currentTab = stateSnapshot.selectedTab
        // A null or empty targetUserId selects the /my/ endpoints. Otherwise the target id goes in
        // the body as followerId for FOLLOWING or as userId for FANS.
        val request = if (targetUserId.isNullOrEmpty()) {
            when (currentTab) {
                FollowTab.FOLLOWING -> HttpRequest2<UserListPageData>(
                    serializer = UserListPageData.serializer(),
                    method = HttpMethod2.POST,
                    path = "/api/app/v1/follow/user/my/list",
                    body = FollowListRequest(
                        pageNo = targetPageNo,
                        pageSize = pageSize,
                        cursor = cursor
                    )
                )

                FollowTab.FANS -> HttpRequest2<UserListPageData>(
                    serializer = UserListPageData.serializer(),
                    method = HttpMethod2.POST,
                    path = "/api/app/v1/follow/user/fan/my/list",
                    body = FollowListRequest(
                        pageNo = targetPageNo,
                        pageSize = pageSize,
                        cursor = cursor
                    )
                )
            }
        } else {
            when (currentTab) {
                FollowTab.FOLLOWING -> HttpRequest2<UserListPageData>(
                    serializer = UserListPageData.serializer(),
                    method = HttpMethod2.POST,
                    path = "/api/app/v1/follow/user/list",
                    body = FollowUserListRequest(
                        pageSize = pageSize,
                        pageNo = targetPageNo,
                        cursor = cursor,
                        followerId = targetUserId
                    )
                )

                FollowTab.FANS -> HttpRequest2<UserListPageData>(
                    serializer = UserListPageData.serializer(),
                    method = HttpMethod2.POST,
                    path = "/api/app/v1/follow/user/fan/list",
                    body = FollowUserFanListRequest(
                        pageSize = pageSize,
                        pageNo = targetPageNo,
                        cursor = cursor,
                        userId = targetUserId
                    )
                )
            }
        }
        loadJob = viewModelScope.launch {
            fetchFollowPage(request, refresh, currentPaging)
        }
    }

    /**
     * 以当前状态为输入计算新状态并写回。
     */
    internal fun updateState(transform: (FollowListUiState) -> FollowListUiState) {
        // Transforms read the current value, so a fetch that finishes late keeps togglingIds and
        // any other fields changed while it ran.
        uiState.value = transform(uiState.value)
    }

    /**
     * A refresh replaces the items with the page's users and a load-more appends them; paging moves
     * on to the page's cursor and next page. A failure keeps the items and shows its message.
     */
    private suspend fun fetchFollowPage(request: HttpRequest2<UserListPageData>, refresh: Boolean, currentPaging: PagingState) {
        when (val result = api.execute(request)) {
            is ApiSuccess -> {
                val page = result.data
                // A user counts as followed only when follow.status is 1; a missing follow gives
                // false, and a null page gives no users.
                val users = page?.list.orEmpty().map { FollowUserInfo(it.userId, it.nickname, it.bio, it.avatar, it.follow?.status == 1) }
                // Server values win. With no nextPageNo, the base page plus one is used: a
                // load-more from page 3 moves to 4, and a refresh moves to 2.
                paging = PagingState(page?.cursor, page?.nextPageNo ?: (currentPaging.nextPageNo + 1))
                // An absent hasMore or a null page ends pagination.
                updateState {
                    it.copy(
                        items = if (refresh) users else it.items + users, isLoading = false, isRefreshing = false,
                        isLoadingMore = false, hasMoreData = page?.hasMore ?: false
                    )
                }
            }
            is FailureResult -> updateState {
                // All three loading flags drop so a retry passes the guards, while paging stays
                // untouched.
                it.copy(isLoading = false, isRefreshing = false, isLoadingMore = false, errorMessage = result.message)
            }
        }
    }

    /** The user's follow flag flips only when the call succeeds; the id leaves togglingIds either way. */
    private suspend fun runToggleFollow(userId: String, newFollowing: Boolean) {
        val done = if (newFollowing) repository.followUser(userId) else repository.unfollowUser(userId)
        // The item is matched again by id in the latest state, so if a refresh replaced the list
        // the flag lands on the new copy or on nothing.
        updateState { state ->
            state.copy(
                items = if (done) state.items.map { if (it.id == userId) it.copy(isFollowed = newFollowing) else it } else state.items,
                togglingIds = state.togglingIds - userId
            )
        }
    }
}
