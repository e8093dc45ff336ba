/*
 * Loads one of a concept's two recommended feeds page by page and exposes it as a StateFlow of
 * card items. loadFeeds posts to the endpoint chosen by feedType and keeps the server's session,
 * cursor and next page number in private fields between calls. It appends each page both to the
 * raw feeds list and to the UI items. The init block starts a silent first load, refresh starts a
 * visible reload, and loadFeeds returns early while another load's flag is set. onItemClick hands
 * the raw list and a page loader to a video feed screen.
 */
package app.concept2

import android.util.Log
import analytics.LikeListPager
import analytics.LikeListRequest
import app.ui.event.UiEventSender
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.config.NetworkService
import app.context.ContextProvider
import apimodels.CondContent2
import apimodels.RecommendConceptFeedData
import apimodels.RecommendConceptFeedRequest
import com.evbevio.sharedapi.FeedDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.get

class SelroZaDetailFeedViewModel(
    val conceptId: String,
    val feedType: FeedSource,
) : ViewModel(), ContextProvider {
    /** The concept page's two feeds by flag, as the screen (SelroZaScreen.DetailContent) makes them. */
    constructor(conceptId: String, isTheater: Boolean) : this(conceptId, if (isTheater) FeedSource.Theater else FeedSource.Master)

    private var conceptCreatorId: String? = null

    /**
     * Resolved from Koin on first use; SYNCHRONIZED makes concurrent first accesses share one
     * instance.
     */
    private val apiClient: Lazy<NetworkService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<NetworkService>() }

    /**
     * hasMore starts true so that a non-refresh load is not rejected before any response has
     * arrived.
     */
    internal val _uiState = MutableStateFlow(
        SelroZaDetailFeedUiState(
            error = null,
            items = emptyList(),
            isLoading = false,
            isRefreshing = false,
            isLoadingMore = false,
            hasMore = true
        )
    )
    val uiStateFlow = _uiState.asStateFlow()
    val uiState get() = uiStateFlow

    /**
     * nextCursor keeps the response's sessionId and nextToken keeps its cursor, matching how the
     * request below sends them.
     */
    private var nextCursor: String = ""
    private var nextToken: String = ""
    private var nextPage = 1
    // 累计已加载的全部条目，刷新时清空
    val feeds = mutableListOf<FeedDetail>()

    init {
        // With showRefreshIndicator false and no items yet, this first load sets isLoading rather
        // than isRefreshing.
        viewModelScope.launch { loadFeeds(isRefresh = true, showRefreshIndicator = false) }
        viewModelScope.launch { RefreshCoroutine(3) }
    }

    fun refresh() {
        val isRefresh = true
        val shouldShowRefresh = true
        viewModelScope.launch { loadFeeds(isRefresh, shouldShowRefresh) }
    }

    suspend fun loadFeeds(isRefresh: Boolean, showRefreshIndicator: Boolean) {
        val currentState = _uiState.value
        val currentItems = currentState.items

        // Any of the three flags set means a request is in flight, so this call returns instead of
        // queueing.
        if (currentState.isLoading || currentState.isRefreshing || currentState.isLoadingMore) return
        if (!isRefresh && !currentState.hasMore) return

        // Example: the first load over an empty list sets isLoading, a pull-to-refresh over a
        // filled list sets isRefreshing, and a page load over a filled list sets isLoadingMore.
        _uiState.value = currentState.copy(
            isLoading = isRefresh && currentItems.isEmpty(),
            isRefreshing = isRefresh && showRefreshIndicator,
            isLoadingMore = !isRefresh && currentItems.isNotEmpty(),
            error = null
        )

        // A refresh restarts paging, so the first request sends page 1 with no session or cursor.
        // An empty session or cursor is sent as null, and the page number is never below 1.
        val request = RecommendConceptFeedRequest(
            pageNo = if (isRefresh) 1 else if (nextPage < 1) 1 else nextPage,
            pageSize = 20,
            sessionId = if (isRefresh) null else nextCursor.takeIf { it.isNotEmpty() },
            cursor = if (isRefresh) null else nextToken.takeIf { it.isNotEmpty() },
            cond = CondContent2(conceptId)
        )

        val path = when (feedType) {
            FeedSource.Master -> "/api/app/v1/feed/recommend/concept/master-feeds"
            FeedSource.Theater -> "/api/app/v1/feed/recommend/concept/co-feeds"
        }

        when (val result = apiClient.value.execute(
            HttpRequest2(
                serializer = RecommendConceptFeedData.serializer(),
                method = HttpMethod2.POST,
                path = path,
                body = request
            )
        )) {
            is ApiSuccess -> {
                val data = result.data

                // A success with no body shows the generic failure text and leaves the paging
                // fields untouched, so the next call asks for the same page again.
                if (data == null) {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        isRefreshing = false,
                        isLoadingMore = false,
                        error = "加载失败"
                    )
                    return
                }

                // A refresh resets paging and the accumulated feeds only once its page arrives.
                if (isRefresh) {
                    nextCursor = ""
                    nextToken = ""
                    nextPage = 1
                    feeds.clear()
                }

                val apiList = data.list
                nextCursor = data.sessionId
                nextToken = data.cursor
                // Example: if a refresh's response has nextPageNo 0, nextPage goes from 1 to 2; a
                // positive nextPageNo is used as is.
                nextPage = if (data.nextPageNo > 0) data.nextPageNo else nextPage + 1

                // previousCount is the raw list size before this page, so originalIndex is each
                // item's position in feeds, which onItemClick checks first.
                val previousCount = feeds.size
                feeds.addAll(apiList)

                val uiItems = apiList.mapIndexed { offset, item ->
                    val width = item.content.w ?: 0
                    val height = item.content.h ?: 0
                    // Example: 1080x1920 gives 0.5625 and is raised to the 0.75 floor, 1920x1080
                    // gives about 1.78, and a missing or zero side gives a square 1.
                    val aspectRatio = if (width > 0 && height > 0) {
                        maxOf(width.toFloat() / height.toFloat(), 0.75f)
                    } else {
                        1f
                    }

                    SelroZaDetailFeedItem(
                        feedId = item.feedId,
                        title = item.title.ifBlank { item.desc },
                        coverUrl = item.content.thumbnailCover ?: item.content.cover,
                        aspectRatio = aspectRatio,
                        atConcepts = item.related.atConcepts,
                        originalIndex = previousCount + offset
                    )
                }

                val latestState = _uiState.value
                // A refresh replaces the items; otherwise the page is appended to the items
                // present at this point.
                val resultItems = if (isRefresh) {
                    uiItems
                } else {
                    _uiState.value.items + uiItems
                }

                _uiState.value = latestState.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isLoadingMore = false,
                    items = resultItems,
                    error = null,
                    hasMore = data.hasMore
                )
            }

            is FailureResult -> {
                val latestState = _uiState.value
                val errorMsg = result.message
                _uiState.value = latestState.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isLoadingMore = false,
                    error = if (errorMsg.isNotEmpty()) errorMsg else "加载失败"
                )
            }
        }
    }

    fun removeFeed(feedId: String) {
        // Removes the feed from both the raw list and the UI items; the state is reassigned only
        // if an item was removed. Later items' originalIndex can then point past their real
        // position, which onItemClick covers by searching.
        feeds.removeAll { it.feedId == feedId }
        val currentState = _uiState.value
        val currentItems = currentState.items.filter { it.feedId != feedId }
        if (currentItems.size != currentState.items.size) {
            _uiState.value = currentState.copy(items = currentItems)
        }
    }

    fun setConceptCreatorId(creatorId: String?) {
        Log.d("ShareDebug", "📊 SelroZaDetailFeedVM[${feedType.name}].setConceptCreatorId: $creatorId")
        conceptCreatorId = creatorId
    }

    fun setCreatorId(creatorId: String?) = setConceptCreatorId(creatorId)

    /** The next page (LoreCallbackRef kind 0); ignored while a load runs or no more pages exist. */
    fun loadMore() {
        viewModelScope.launch { RefreshCoroutine(0) }
    }

    /**
     * Opens the tapped work in the video feed over this list's works, under the share panel's scene
     * for this list (主次元 ConceptFeed, 小剧场 ConceptCoFeeds: the concept owner's move tools).
     */
    fun onItemClick(item: SelroZaDetailFeedItem) {
        // The stored originalIndex is used only if feeds still holds this item there; otherwise a
        // linear search by feedId runs. A miss gives -1, getOrNull returns null, and the click is
        // ignored.
        val index = item.originalIndex.takeIf { feeds.getOrNull(it)?.feedId == item.feedId }
            ?: feeds.indexOfFirst { it.feedId == item.feedId }
        if (feeds.getOrNull(index) == null) return
        val scene = if (feedType == FeedSource.Master) "ConceptFeed" else "ConceptCoFeeds"
        // The pager gets a snapshot of feeds along with lambdas that re-read feeds and hasMore and
        // load the next page, so the video screen can see pages loaded after it opens.
        get<UiEventSender>().send(
            LikeListRequest(
                index, scene,
                LikeListPager(feeds.toList(), { feeds.toList() }, _uiState.value.hasMore, { _uiState.value.hasMore }, { loadFeeds(false, false) }),
            ),
        )
    }

    companion object {
        /** loadFeeds under the name its suspension frame (StateContinuation) re-enters. */
        @JvmStatic
        suspend fun loadFeeds(owner: SelroZaDetailFeedViewModel, isRefresh: Boolean, showRefreshIndicator: Boolean) =
            owner.loadFeeds(isRefresh, showRefreshIndicator)
    }
}
