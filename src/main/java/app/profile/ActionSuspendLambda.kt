/*
 * Runs the suspend work behind several screens as one coroutine body: a kind number chosen at
 * construction decides which branch runs, and execute casts the untyped receiver and argument to
 * that branch's view model and request. Most branches build an HttpRequest2 for a fixed API path,
 * await it on the view model's client, and fold ApiSuccess or FailureResult into that view model's
 * state. The flag changes meaning per kind: force refresh, opened from a tab, new search, like or
 * unlike, follow or unfollow. Kind 1 sends no request; it consumes tab-switch events from
 * FeedEventBus instead.
 */
package app.profile

import android.util.Log
import app.channel.SearchViewModel as ChannelSearchViewModel
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.feed.actions.SearchViewModel
import app.feed.viewmodel.FollowListViewModel
import app.videosearch.VideoSearchListViewModel
import app.comment3.FeedViewModel
import app.toggle.ToggleCount
import concept.FeedEventBus
import apimodels.SearchConceptData
import apimodels.SearchConceptRequest
import profile.apimodels.FollowUserRequest
import profile.apimodels.UserSearchData
import profile.apimodels.UserSearchRequest
import videofeed.apimodels.CommentIdRequest
import videofeed.apimodels.FeedSearchData
import videofeed.apimodels.FeedSearchRequest
import g0.d0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation
import kotlinx.serialization.builtins.serializer
import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.UserDetail

// Suspend bodies of several screens' coroutines, selected by [kind]
class ActionSuspendLambda(private val kind: Int, private val receiver: Any, private val argument: Any, private val flag: Boolean) :
    suspend (CoroutineScope) -> Unit {

    /** The launch form Java callers use (VideoSearchListViewModel, kind 4): (receiver, argument, flag, no continuation, kind). */
    constructor(receiver: Any, argument: Any, flag: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(kind, receiver, argument, flag)

    /**
     * Lets the instance be launched directly as a coroutine block; the scope is not used and all
     * work goes through execute.
     */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // The casts are unchecked against the caller, so a receiver or argument of the wrong type
        // for its kind fails with ClassCastException here. Any kind outside 0 to 5, negative ones
        // included, falls through to followUser.
        when (kind) {
            0 -> loadProfile(receiver as ProfileViewModel, argument as String, flag)
            1 -> feedLaunch(receiver as List<*>, argument as d0_2, flag)
            2 -> searchUsers(receiver as SearchViewModel, argument as UserSearchRequest, flag)
            3 -> likeComment(receiver as FeedViewModel, argument as String, flag)
            4 -> searchVideos(receiver as VideoSearchListViewModel, argument as FeedSearchRequest, flag)
            5 -> searchConcepts(receiver as ChannelSearchViewModel, argument as SearchConceptRequest, flag)
            else -> followUser(receiver as FollowListViewModel, argument as String, flag)
        }
    }

    /**
     * Fetches a profile, maps it into UserProfile for the screen, then wires follow state for
     * other users or shared counters for the current user.
     */
    private suspend fun loadProfile(vm: ProfileViewModel, userId: String, forceRefresh: Boolean) {
        // 1. 设置加载状态（普通加载 vs 下拉刷新）
        vm.userProfileState.value = vm.userProfileState.value.copy(
            isLoading = vm.userProfileState.value.userProfile == null,  // 无数据时显示全屏加载
            isRefreshing = forceRefresh && vm.userProfileState.value.userProfile != null,  // 下拉刷新
            errorMessage = null
        )

        // 2. 判断是否为当前登录用户，选择接口
        val isCurrentUser = vm.isCurrentUser()
        // The current user's profile comes from the "my" endpoint without parameters; any other
        // user is looked up by userId as a query parameter.
        val result = if (isCurrentUser) {
            // 当前用户调用 "/api/app/v1/user/profile/my"，无需参数
            vm.apiClient.execute(
                HttpRequest2(
                    UserDetail.serializer(),
                    method = HttpMethod2.GET,
                    path = "/api/app/v1/user/profile/my"
                )
            )
        } else {
            // 其他用户调用 "/api/app/v1/user/profile"，带 userId 查询参数
            vm.apiClient.execute(
                HttpRequest2(
                    UserDetail.serializer(),
                    method = HttpMethod2.GET,
                    path = "/api/app/v1/user/profile",
                    query = mapOf("userId" to userId)
                )
            )
        }

        // 3. 处理结果
        when (result) {
            is ApiSuccess -> {
                val profile = result.data
                // Follow status 1 or 2 counts as following; any other value, or a missing follow
                // block, does not.
                val isFollowingRes = profile?.follow?.status == 1 || profile?.follow?.status == 2
                
                // Build the display location from the trimmed country, province and city
                val locationStr = profile?.location?.let { loc ->
                    val cityOnlyRegions = setOf("", "", "", "")
                    val country = loc.country?.trim() ?: ""
                    val province = loc.province?.trim() ?: ""
                    val city = loc.city?.trim() ?: ""
                    // Marks the country as domestic when it matches one of the checked country
                    // markers, which decides below whether the country name is shown.
                    val isDomestic = country.contains("") || country.contains("China") ||
                        country == "" || country == "China"
                    val isCityOnly = province in cityOnlyRegions || city in cityOnlyRegions
                    // For a city-only region the city wins, then the province; if both are empty
                    // it falls through to the general path.
                    if (isCityOnly) {
                        if (city.isNotEmpty()) return@let city
                        if (province.isNotEmpty()) return@let province
                    }
                    val parts = ArrayList<String>()
                    // Guards against repeating a name when the server sends the same value as both
                    // country and province.
                    val sameCountryAndProvince = country.isNotEmpty() && province.isNotEmpty() && country == province
                    // A foreign location starts with its country, then adds the province unless it
                    // repeats the country or is a city-only region. A domestic one omits the
                    // country and starts at the province.
                    if (!isDomestic) {
                        if (country.isNotEmpty()) {
                            // Example: country and province both "Singapore" with city "Central"
                            // give the parts Singapore, Central.
                            if (sameCountryAndProvince) {
                                parts.add(country)
                            } else {
                                parts.add(country)
                                if (province.isNotEmpty() && !isCityOnly) {
                                    parts.add(province)
                                }
                            }
                        } else if (province.isNotEmpty() && !isCityOnly) {
                            parts.add(province)
                        }
                    } else if (province.isNotEmpty() && !isCityOnly) {
                        parts.add(province)
                    }
                    if (city.isNotEmpty()) {
                        parts.add(city)
                    }
                    // With every field empty the result is an empty string, as it is when the
                    // profile has no location.
                    if (parts.isNotEmpty()) parts.joinToString("") else ""
                } ?: ""

                // Missing fields default to empty strings or zero counts. isFollowing stays null
                // when the response has no follow block, which the follow toggle below receives as
                // is.
                val userProfile = UserProfile(
                    username = profile?.nickname ?: "",
                    avatarURL = profile?.avatar ?: "",
                    bio = profile?.bio ?: "",
                    ipLocation = locationStr,
                    gender = profile?.gender,
                    birthday = profile?.birthday,
                    followersCount = profile?.counter?.fanCount?.toInt() ?: 0,
                    followingCount = profile?.counter?.followUserCount?.toInt() ?: 0,
                    likeCount = profile?.counter?.belikeCount?.toInt() ?: 0,
                    contribution = profile?.counter?.coVideoBelikeCount?.toInt() ?: 0,
                    videoPlayCount = profile?.counter?.coVideoBelikeCount?.toInt() ?: 0,
                    followedDimensionCount = profile?.counter?.followConceptCount?.toInt() ?: 0,
                    isFollowing = if (profile?.follow != null) isFollowingRes else null,
                    isFollowedBy = profile?.follow?.mutual
                )

                // Loading flags are reset in the same state update that publishes the profile, so
                // the screen never sees a profile with a spinner still running.
                vm.userProfileState.value = vm.userProfileState.value.copy(
                    isLoading = false,
                    isRefreshing = false,
                    userProfile = userProfile
                )

                // 4. 更新 Stateables
                if (!vm.isCurrentUser()) {
                    // For another user the toggle comes from the shared data source keyed by
                    // userId; getOrCreate uses the fetched follow state and follower count only as
                    // the starting ToggleCount when no entry exists yet.
                    vm.followToggle = vm.userDataSource.getOrCreate(
                        userId, ToggleCount(userProfile.isFollowing, userProfile.followersCount.toLong())
                    )
                } else {
                    // The own profile has no follow button, so any toggle from an earlier user is
                    // dropped and the shared counters take this user's concept and following
                    // counts instead.
                    vm.followToggle = null
                    vm.dimensionStore.count.value = userProfile.followedDimensionCount
                    vm.followStats.count.value = userProfile.followingCount
                }
            }
            is FailureResult -> {
                // On failure the previous profile is kept and only the message is set, falling
                // back to empty text when the error has none.
                vm.userProfileState.value = vm.userProfileState.value.copy(
                    isLoading = false,
                    isRefreshing = false,
                    errorMessage = result.error.message ?: ""
                )
            }
        }
    }

    /**
     * Handles tab-switch requests for the profile video pager; it does nothing unless the screen
     * was opened from a tab.
     */
    private suspend fun feedLaunch(videos: List<*>, pagerState: d0_2, isFromTab: Boolean) {
        android.util.Log.d("ProfileView", "📍 [ProfileView] LaunchedEffect started, isFromTab=$isFromTab")
        if (!isFromTab) return

        // ✅ 消费待处理的 SwitchTab 事件
        val pending = FeedEventBus._pendingSwitchTab.value
        // The pending value is cleared before use so one switch request is consumed once, even if
        // this block starts again.
        FeedEventBus._pendingSwitchTab.value = null
        if (pending != null) {
            // The target is clamped to the list: with 5 videos a request for 7 becomes 4, and with
            // no videos lastIndex is -1, raised to 0, so the range is 0..0 and the index is 0.
            val targetIndex = pending.coerceIn(0, videos.lastIndex.coerceAtLeast(0))
            android.util.Log.d("ProfileView", "📍 [ProfileView] consumed pending SwitchTab to targetIndex=$targetIndex")
            d0_2.t(pagerState, targetIndex)
        }

        // After the pending request, live events are clamped the same way; collectLatest drops the
        // handling of an older event when a newer one arrives.
        FeedEventBus.switchTab
            .collectLatest { targetIndex ->
                val safeIndex = targetIndex.coerceIn(0, videos.lastIndex.coerceAtLeast(0))
                android.util.Log.d("ProfileView", "📍 [ProfileView] received SwitchTab event, target=$targetIndex, safeIndex=$safeIndex")
                d0_2.t(pagerState, safeIndex)
            }
    }

    /**
     * Searches users page by page; isNewSearch decides whether results replace or extend the list.
     */
    private suspend fun searchUsers(vm: SearchViewModel, request: UserSearchRequest, isNewSearch: Boolean) {
        val result = vm.networkService.execute(
            HttpRequest2(
                UserSearchData.serializer(),
                method = HttpMethod2.POST,
                path = "/api/app/v1/user/search/list",
                body = request
            )
        )

        when (result) {
            is ApiSuccess -> {
                val data = result.data
                if (data != null) {
                    // A new search replaces the list; a later page appends to it, so 20 shown
                    // items plus 10 new ones give 30.
                    val list = if (isNewSearch) data.list else vm.uiState.value.items + data.list
                    // The cursor and page number returned here are stored on the view model for
                    // the next page request.
                    vm.cursor = data.cursor
                    vm.page = data.nextPageNo

                    vm.uiState.value = vm.uiState.value.copy(
                        isLoading = false,
                        items = list,
                        hasMore = data.hasMore
                    )
                } else {
                    // Server returned no data
                    val current = vm.uiState.value
                    // An empty response ends paging; for a new search the list is also cleared so
                    // stale results from an old keyword are not left behind.
                    vm.uiState.value = current.copy(
                        isLoading = false,
                        items = if (isNewSearch) emptyList() else current.items,
                        hasMore = false,
                    )
                }
            }
            is FailureResult -> {
                val current = vm.uiState.value
                // On failure a new search clears the list, while a failed later page keeps what
                // was already loaded. Cursor and page are left unchanged.
                vm.uiState.value = current.copy(
                    isLoading = false,
                    errorMessage = "",
                    items = if (isNewSearch) emptyList() else current.items,
                )
            }
        }
    }

    /**
     * Sends a like or unlike for one comment; the response is not inspected.
     */
    private suspend fun likeComment(vm: FeedViewModel, commentId: String, isLike: Boolean) {
        val body = CommentIdRequest(commentId)
        val request = if (isLike) {
            HttpRequest2(Unit.serializer(), method = HttpMethod2.POST, path = "/api/app/v1/like/like-comment", body = body)
        } else {
            HttpRequest2(Unit.serializer(), method = HttpMethod2.POST, path = "/api/app/v1/like/unlike-comment", body = body)
        }
        vm.commentSource.execute(request)
        // The comment is removed from pendingRequests after the request returns, whether it
        // succeeded or failed.
        vm.pendingRequests.remove(commentId)
    }

    private suspend fun searchVideos(vm: VideoSearchListViewModel, request: FeedSearchRequest, isNewSearch: Boolean) {
        Log.d("VideoSearchListVM", "Sending network request for keyword: ${vm.keyword}")

        // The client is resolved through the view model's Lazy holder, so it is created on first
        // use here.
        val result = (vm.lazyHolder as Lazy<ApiClientHolder>).value.execute(
            HttpRequest2(
                FeedSearchData.serializer(),
                method = HttpMethod2.POST,
                path = "/api/app/v1/feed/recommend/search",
                body = request
            )
        )

        when (result) {
            is ApiSuccess -> {
                Log.d("VideoSearchListVM", "Network success - data: ${result.data != null}, items count: ${result.data?.list?.size ?: 0}")
                val data = result.data
                if (data != null) {
                    // Same paging rule as the user search: replace on a new search, append
                    // otherwise.
                    val list = if (isNewSearch) data.list else vm.uiState.value.items + data.list
                    // Video search keeps two values for paging: the session id is stored as cursor
                    // and the returned cursor as nextCursor, alongside the next page number.
                    vm.cursor = data.sessionId
                    vm.nextCursor = data.cursor
                    vm.page = data.nextPageNo

                    vm.uiState.value = vm.uiState.value.copy(
                        isLoading = false,
                        items = list,
                        hasMore = data.hasMore
                    )
                    Log.d("VideoSearchListVM", "UI state updated - items: ${list.size}, hasMore: ${data.hasMore}")
                } else {
                    // Server returned no data
                    val current = vm.uiState.value
                    vm.uiState.value = current.copy(
                        isLoading = false,
                        items = if (isNewSearch) emptyList() else current.items,
                        hasMore = false,
                    )
                }
            }
            is FailureResult -> {
                Log.e("VideoSearchListVM", "Network error: ${result.message}")
                val current = vm.uiState.value
                // Mirrors the user search failure case: loaded pages survive a failed later page,
                // and a new search is cleared.
                vm.uiState.value = current.copy(
                    isLoading = false,
                    errorMessage = "",
                    items = if (isNewSearch) emptyList() else current.items,
                )
            }
        }
    }

    /**
     * Searches concepts with the same paging and failure rules as the user and video searches.
     */
    private suspend fun searchConcepts(vm: ChannelSearchViewModel, request: SearchConceptRequest, isNewSearch: Boolean) {
        val result = vm.repository.api.execute(
            HttpRequest2(
                SearchConceptData.serializer(),
                method = HttpMethod2.POST,
                path = "/api/app/v1/concept/search",
                body = request
            )
        )

        when (result) {
            is ApiSuccess -> {
                val data = result.data
                if (data != null) {
                    // Each merged item is cast to ConceptDetail, so an element of any other type
                    // throws here.
                    val list = (if (isNewSearch) data.list else vm._uiState.value.items + data.list).map { it as ConceptDetail }
                    vm.cursor = data.cursor
                    vm.page = data.nextPageNo

                    vm._uiState.value = vm._uiState.value.copy(
                        isLoading = false,
                        items = list,
                        hasMore = data.hasMore
                    )
                } else {
                    // Server returned no data
                    val current = vm._uiState.value
                    vm._uiState.value = current.copy(
                        isLoading = false,
                        items = if (isNewSearch) emptyList() else current.items,
                        hasMore = false,
                    )
                }
            }
            is FailureResult -> {
                val current = vm._uiState.value
                vm._uiState.value = current.copy(
                    isLoading = false,
                    errorMessage = "",
                    items = if (isNewSearch) emptyList() else current.items,
                )
            }
        }
    }

    /**
     * Follows or unfollows one user from a follow list; the flag is the desired new state.
     */
    private suspend fun followUser(vm: FollowListViewModel, userId: String, isFollowing: Boolean) {
        val body = FollowUserRequest(userId)
        val result = if (isFollowing) {
            vm.api.execute(
                HttpRequest2(Unit.serializer(), method = HttpMethod2.POST, path = "/api/app/v1/follow/follow-user", body = body)
            )
        } else {
            vm.api.execute(
                HttpRequest2(Unit.serializer(), method = HttpMethod2.POST, path = "/api/app/v1/follow/unfollow-user", body = body)
            )
        }
            
        when (result) {
            is ApiSuccess -> {
                // Update item in list
                vm.updateState { state ->
                    state.copy(items = state.items.map { if (it.id == userId) it.copy(isFollowed = isFollowing) else it }, togglingIds = state.togglingIds - userId)
                }

                // Update my following count only when not browsing another user's list
                val targetUserId = vm.uiStateFlow.value.targetUserId
                    
                // With no target user the list is the viewer's own, so the shared following count
                // moves by one: up through the count value, down through decrement.
                if (targetUserId.isNullOrEmpty()) {
                    if (isFollowing) {
                        vm.navigator.count.value = vm.navigator.count.value + 1
                    } else {
                        vm.navigator.decrement()
                    }
                }
            }
            is FailureResult -> {
                // On failure the row keeps its old state; the server message is shown when
                // non-empty, otherwise a fixed fallback, and the user is removed from togglingIds.
                vm.updateState { it.copy(errorMessage = result.message?.takeIf { m -> m.isNotEmpty() } ?: "操作失败，请重试", togglingIds = it.togglingIds - userId) }
            }
        }
    }
}
