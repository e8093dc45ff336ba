/*
 * Holds one feed's paged comment list as a FeedUiState flow, loading pages from the repository
 * with the dataSource request, whose cursor is cleared to restart paging. Every page load goes
 * through loadComments, which numbers each load so that only the newest one applies its result or
 * error and clears isLoading. Refresh, load-more, reset and retry come from handleEvent and from
 * the shared EventChannels stream. Replies use separate per-parent maps: ensureChildrenLoaded
 * fills the cache, loadMoreReplies reveals previewCount more through ReplySliceCallback, and
 * updateExpandControl keeps the parent's ExpandControl row in step.
 */
package app.comment3

import app.counter.CounterStore
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks2.OneArgCallback
import app.config.ApiClientHolder
import app.context.ContextProvider
import app.feed6.FeedDataResult
import app.feed6.FeedUiState
import events.CommentListEvent
import app.post.detail.CommentPageRequest
import app.ui.SwitchingContinuation
import app.ui4.MessageUi
import b0.ReplySliceCallback
import app.qualifier.NamedQualifier as NameQualifier
import org.koin.core.component.inject
import org.koin.core.Koin
import coroutines.BuildersKt2
import kotlinx.coroutines.Job as CoroutineJobHandle
import flow.FlowFactory
import flow.MutableValueFlow
import flow.ReadOnlyValueFlow
import vg.CommentRepository
import app.events.EventChannels
import events.LoadMoreEvent
import events.RefreshEvent
import events.ResetCursorEvent
import events.RetryEvent

/**
 * 评论列表 ViewModel。
 * 管理评论获取、分页和状态管理。
 */
class FeedViewModel(
    internal val feedId: String,
    private val dataSource: CommentPageRequest,
    private val repository: CommentRepository
) : ViewModel(), ContextProvider {
    override fun getContext(): Koin = MessageUi.getKoin()

    /**
     * The state starts empty, with the fifth argument, hasMoreData, set to true, which is the same
     * position applyPageResult fills. This keeps the first load-more from being refused.
     */
    private val _uiState: MutableValueFlow<FeedUiState> =
        FlowFactory.createState(FeedUiState(emptyList(), false, false, false, true, null, 0))
    val stateFlow: ReadOnlyValueFlow<FeedUiState> = ReadOnlyValueFlow(_uiState)

    val commentSource by inject<ApiClientHolder>()
    internal val lazyCommentTag by inject<CounterStore>(qualifier = NameQualifier("comment"))

    /** The image preview the list shows as a dialog; null when none is open. */
    @JvmField val selectedItemState = FlowFactory.createState<CommentImagePreviewState?>(null)

    /**
     * Per-parent reply cache, built lazily by ensureChildrenLoaded. Entries are only created or
     * appended to here.
     */
    internal val itemsByParent = mutableMapOf<String, MutableList<CommentDetail>>()
    /**
     * How many replies are shown under each parent. loadMoreReplies uses it as the start of the
     * next slice.
     */
    val childCountByParent = mutableMapOf<String, Int>()
    /**
     * Only read in updateExpandControl, where a parent's hasMore adds one to the remaining count.
     */
    internal val pagingByParent = mutableMapOf<String, ReplyPagingInfo>()
    /**
     * Guards loadComments against overlapping loads. Only a reset bypasses it.
     */
    var isLoading = false
    private val pageSize = 20
    val previewCount: Int = 5

    /**
     * Set to the page when a load starts, kept at the failed page by showError, and cleared to
     * null once a result is applied. So a non-null value marks a page still loading or one that
     * failed.
     */
    private var currentPage: Int? = null
    /**
     * Incremented on every accepted load. A coroutine compares its own copy against this to detect
     * that a newer load has started.
     */
    private var loadGeneration = 0
    var loadingJob: CoroutineJobHandle? = null
    val pendingRequests = mutableMapOf<String, CoroutineJobHandle>()
    /** The comment whose delete is in flight; the delete's answer (MultiBodySuspendLambda 3) clears it. */
    var pendingDeleteId: String? = null

    init {
        Log.d(
            "FeedViewModel",
            "FeedViewModel初始化 - 配置: $repository"
        )
        // 初次加载第一页
        loadComments(page = 0, isRefresh = true)
        // Collects shared events for as long as viewModelScope lives, alongside the first load
        // started just above.
        BuildersKt2.launch(viewModelScope) {
            EventChannels.events.collect { event ->
                when (event) {
                    // A comment or reply just posted joins the list (FeedTaskCoroutine 10).
                    is app.events.FeedAction -> (app.feed.ui.FeedTaskCoroutine(this@FeedViewModel, null, 10) as suspend (Any?) -> Any?).invoke(event)
                    is SwitchingContinuation -> {
                        // This clears the cursor like ResetCursorEvent, and reloads as a
                        // refresh that, like a reset, is not dropped while another load runs.
                        dataSource.cursor = ""
                        dataSource.hasMore = true
                        loadComments(page = 0, isRefresh = true, isReset = true)
                    }
                }
            }
        }
    }

    /**
     * 加载指定页面的消息，并更新当前页。
     */
    private fun loadComments(
        page: Int = 0,
        pageSize: Int = this.pageSize,
        isRefresh: Boolean = false,
        isReset: Boolean = false,
        isLoadMore: Boolean = false,
        isRetry: Boolean = false,
    ) {
        // A reset goes through even while another load is running. That older load is then
        // discarded by the generation check.
        if (isLoading && !isReset) {
            Log.d("FeedViewModel", "正在加载中，跳过重复请求")
            return
        }
        // Example: load A takes generation 1, then a reset B takes 2. When A finishes it sees 1 ≠
        // 2 and returns without applying anything, and its finally leaves isLoading for B to
        // clear.
        val generation = ++loadGeneration
        BuildersKt2.launch(viewModelScope) {
            // The flag is set inside the coroutine; the finally block of the latest load clears it
            // after success, failure or exception.
            isLoading = true
            currentPage = page
            // 更新 UI 状态
            _uiState.value = _uiState.value.copy(
                isLoading = isRefresh,
                isLoadingMore = isLoadMore,
                errorMessage = null,
                currentPage = page
            )

            try {
                // Page 0 starts over from the request's cursor; any later page is appended by page
                // number.
                val result = if (page == 0) repository.initialize(dataSource, pageSize)
                else repository.appendPage(dataSource, page, pageSize)
                // A result that arrives after a newer load has started is dropped. Only the
                // loading flags set above stay as this load wrote them.
                if (generation != loadGeneration) return@launch
                // The result is applied before success is checked, so the item list follows the
                // result either way. The failure branch then adds the error message.
                applyPageResult(result, page, isRefresh, isReset)
                when {
                    result.success -> {
                        Log.d(
                            "FeedViewModel",
                            "页面加载成功 - 页面: $page, 数据量: ${result.items.size}"
                        )
                        if (isLoadMore && result.items.isEmpty()) {
                            Log.d("FeedViewModel", "加载更多返回空数据，可能已到达最后一页")
                        }
                    }

                    else -> {
                        Log.e("FeedViewModel", "页面加载失败 - 页面: $page, 错误: ${result.message}")
                        // showError stores the page in currentPage, so a RetryEvent asks for this
                        // same page again.
                        showError("加载失败：${result.message}", page)
                    }
                }
            } catch (e: Exception) {
                if (generation != loadGeneration) return@launch
                Log.e("FeedViewModel", "加载消息异常 - 页面: $page", e)
                // The message is matched by substring, ignoring case, in the order timeout,
                // unknown host, socket, ssl. The first match wins, and anything else shows the raw
                // message.
                val errorMessage = when {
                    e.message?.contains(
                        "timeout",
                        ignoreCase = true
                    ) == true -> "请求超时，请检查网络连接"

                    e.message?.contains(
                        "unknown host",
                        ignoreCase = true
                    ) == true -> "网络连接失败，请检查网络"

                    e.message?.contains(
                        "socket",
                        ignoreCase = true
                    ) == true -> "连接中断，请重试"

                    e.message?.contains(
                        "ssl",
                        ignoreCase = true
                    ) == true -> "安全连接失败，请重试"

                    else -> "加载失败：${e.message ?: "未知错误"}"
                }
                showError(errorMessage, page)
                // For a failed later page, the page in the UI state steps back by one. For
                // example, if page 3 fails, the state shows page 2, while the currentPage field
                // still holds 3 from showError.
                if (page > 0 && _uiState.value.currentPage == page) {
                    _uiState.value = _uiState.value.copy(
                        currentPage = maxOf(page - 1, 0)
                    )
                }
            } finally {
                // Only the newest load clears the flag, so a stale load finishing cannot end the
                // guard while the newer one still runs.
                if (generation == loadGeneration) isLoading = false
            }
        }
    }

    /**
     * Keeps the items and hasMoreData, turns off the three loading flags, sets the message and
     * leaves the state's page unchanged. It also records the page in currentPage.
     */
    private fun showError(errorMessage: String, page: Int) {
        currentPage = page
        val state = _uiState.value
        _uiState.value = state.copy(state.items, false, false, false, state.hasMoreData, errorMessage)
    }

    private fun applyPageResult(
        result: FeedDataResult, page: Int, isRefresh: Boolean, isReset: Boolean
    ) {
        val currentState = _uiState.value
        @Suppress("UNCHECKED_CAST")
        val pageItems = result.items as List<CommentItem>
        // A refresh or reset replaces the list. Any other load appends only rows whose item key is
        // not already present. For example, with existing rows main_a and main_b, a page of main_b
        // and main_c adds only main_c.
        val nextItems =
            if (isRefresh || isReset) pageItems
            else currentState.items + pageItems.filterNot { new -> currentState.items.any { old -> old.getItemKey() == new.getItemKey() } }
        // pageSize here is the field, 20, not the load's argument. A page of, say, 12 items ends
        // paging even if the server reports more.
        val derivedHasMore = when {
            pageItems.size < pageSize -> false
            else -> result.hasMoreData
        }
        _uiState.value = FeedUiState(nextItems, false, false, false, derivedHasMore, null, page)
        // Clearing this makes the next load-more compute its page from the state as currentPage +
        // 1.
        currentPage = null
    }

    /**
     * Whether the list, showing the row at [index], should ask for the next page: the last row is
     * reached and a load more would not be skipped (see LoadMoreEvent).
     */
    fun shouldLoadMore(index: Int): Boolean {
        val currentState = _uiState.value
        // An empty list gives size − 1 = −1, so any index counts as reaching the end.
        return index >= currentState.items.size - 1 && !isLoading && !currentState.isLoadingMore && currentState.hasMoreData
    }

    fun handleEvent(event: CommentListEvent) {
        Log.d("FeedViewModel", "处理事件: $event")
        when (event) {
            RefreshEvent -> {
                loadComments(page = 0, isRefresh = true)
            }

            LoadMoreEvent -> {
                val currentState = _uiState.value
                if (isLoading || currentState.isLoadingMore || !currentState.hasMoreData) {
                    Log.d(
                        "FeedViewModel",
                        "无法加载更多: isLoading=$isLoading, isLoadingMore=${currentState.isLoadingMore}, hasMoreData=${currentState.hasMoreData}"
                    )
                    return
                }

                // After a failure the field still holds the failed page, so load-more asks for it
                // again. Otherwise it asks for the page after the state's page.
                val nextPage = currentPage ?: (currentState.currentPage + 1)
                loadComments(page = nextPage, isLoadMore = true)
            }

            ResetCursorEvent -> {
                dataSource.cursor = ""
                dataSource.hasMore = true
                // Because isRefresh is false here, the UI isLoading flag stays off during a reset.
                // isReset still makes the result replace the whole list.
                loadComments(page = 0, isReset = true)
            }

            RetryEvent -> {
                // After a successful load the field is null, so a retry reloads page 0.
                val retryPage = currentPage ?: 0
                Log.d(
                    "FeedViewModel",
                    "重试加载 - 页面: $retryPage, 页面大小: $pageSize"
                )
                loadComments(page = retryPage, isRetry = true)
            }
        }
    }

    /**
     * 延迟加载评论的回复列表。
     */
    internal fun ensureChildrenLoaded(parentId: String) {
        val items = stateFlow.value.items
        val cache = itemsByParent[parentId]
        // On first use the cache takes this parent's child rows already in the list. If there are
        // none, it falls back to the parent's headChilds.
        if (cache == null) {
            val replies = findReplies(parentId, items)
            val list = collectChildComments(parentId, items)
            // 优先使用已存在的子评论列表，如果为空再尝试使用回复数据
            itemsByParent[parentId] = (list.ifEmpty { replies }).toMutableList()
        } else {
            // 如果缓存存在，检查是否有新的回复需要合并
            val replies = findReplies(parentId, items)
            // Once the cache exists, headChilds are appended only when their commentId is not
            // already cached. Existing order is kept.
            if (replies.isNotEmpty()) {
                val existingIds = (itemsByParent[parentId] ?: mutableListOf()).map { it.commentId }.toSet()
                val newReplies = replies.filter { it.commentId !in existingIds }
                if (newReplies.isNotEmpty()) {
                    itemsByParent[parentId] = (itemsByParent[parentId] ?: mutableListOf()).apply {
                        addAll(newReplies)
                    }
                }
            }
        }
        // Set only when absent, from the number of child rows in the list rather than the cache
        // size.
        if (childCountByParent[parentId] == null) {
            childCountByParent[parentId] = collectChildComments(parentId, items).size
        }
    }

    /**
     * The details of this parent's child rows, in list order, as a new ArrayList.
     */
    private fun collectChildComments(parentId: String, items: List<CommentItem>) =
        items.mapNotNull {
            when {
                it is ChildComment && it.parentId == parentId -> it.data
                else -> null
            }
        }.let { ArrayList(it) }

    /**
     * 从列表中尝试查找主评论对象，以便读取其回复列表。
     */
    private fun findReplies(parentId: String, items: List<CommentItem>): List<CommentDetail> {
        // 从评论列表中查找目标评论
        val targetComment =
            items.firstOrNull { it is MainComment && it.data.commentId == parentId }?.let { mainComment ->
                // 如果找到目标评论，使用其 headChilds 字段
                ((mainComment as? MainComment)?.data)?.headChilds ?: emptyList()
            }
        // Empty when the parent's main row is missing or its headChilds is null.
        return targetComment ?: emptyList()
    }

    /**
     * 加载同一父评论的下一批子回复。
     */
    fun loadMoreReplies(parentId: String) {
        ensureChildrenLoaded(parentId)
        val cache = itemsByParent[parentId] ?: return
        val displayed = childCountByParent[parentId] ?: 0
        // Example: 3 shown, previewCount 5 and 6 cached give 6. With 20 cached it would be 8.
        val newCount = minOf(displayed + previewCount, cache.size)
        // The cache, the new count, the old count and the parent go to ReplySliceCallback, which
        // updateItems runs against the current rows.
        updateItems(ReplySliceCallback(cache, newCount, this, parentId, displayed))
    }

    /**
     * Loads the parent's next replies (CommentListController.startLoadingReplies, which allows one
     * at a time): those cached from the list come next; the tree has no reply-list endpoint. Clears
     * loadingJob when done.
     */
    suspend fun loadReplies(parentId: String) {
        try {
            loadMoreReplies(parentId)
        } finally {
            // Clearing the job in finally lets the next reply load start even if this one throws.
            loadingJob = null
        }
    }

    /** Applies transform to every comment and reply in the list (the like's optimistic update). */
    fun updateCommentItem(transform: (CommentDetail) -> CommentDetail) {
        // Only main and child rows are transformed. Other rows, such as ExpandControl, are kept as
        // they are.
        _uiState.value = _uiState.value.copy(items = _uiState.value.items.map {
            when (it) {
                is MainComment -> it.copy(data = transform(it.data))
                is ChildComment -> it.copy(data = transform(it.data))
                else -> it
            }
        })
    }

    /**
     * 用回调的结果替换 items 列表
     */
    internal fun updateItems(action: OneArgCallback) {
        // The callback must return a List<CommentItem>; the result is cast without a check.
        _uiState.value = _uiState.value.copy(
            items = action.invoke(_uiState.value.items) as List<CommentItem>
        )
    }


    /**
     * 同步展开控件
     */
    fun updateExpandControl(
        items: ArrayList<CommentItem>,
        parentId: String,
        shownCount: Int,
        action: ExpandDirection,
        parentIndex: Int?
    ) {
        val paging = pagingByParent[parentId]
        val parentHasMore = paging?.hasMore == true
        val totalCount = itemsByParent[parentId]?.size ?: shownCount
        val idx = items.indexOfFirst { it is ExpandControl && it.parentId == parentId }
        if (idx == -1) {
            // && binds tighter than ||, so the row is added when (shown > 0 and more on the
            // server) or shown < cached. Example: 2 shown of 5 cached inserts it. With no cache,
            // totalCount equals shownCount, so only the server flag can add it.
            if (shownCount > 0 && parentHasMore || shownCount < totalCount) {
                // The row goes right after the parent, clamped to the list end, or at the end when
                // the parent index is unknown.
                val insertIndex = parentIndex?.let { (it + 1).coerceAtMost(items.size) }
                    ?: items.size
                items.add(
                    insertIndex,
                    ExpandControl(
                        totalCount = totalCount,
                        displayedCount = shownCount,
                        parentId = parentId,
                        hasMore = parentHasMore
                    )
                )
            }
            return
        }
        val control = items[idx] as ExpandControl
        // The control's own total is adjusted by the action, independent of the cache size used
        // above.
        when (action) {
            ExpandDirection.ACTION_ADD -> control.totalCount + 1
            ExpandDirection.ACTION_REMOVE -> (control.totalCount - 1).coerceAtLeast(0)
            ExpandDirection.ACTION_UPDATE -> control.totalCount
        }.let { updatedTotal ->
            when {
                // The row is removed only when shown, cached and adjusted totals are all zero and
                // the server reports no more.
                shownCount == 0 && totalCount == 0 && !parentHasMore && updatedTotal == 0 -> items.removeAt(idx)
                else -> {
                    // Example: an adjusted total of 7 with 5 shown and no more on the server gives
                    // 2 remaining, so hasMore is true. With 7 shown it would be 0, giving false.
                    val remaining =
                        (updatedTotal - shownCount).coerceAtLeast(0) + if (parentHasMore) 1 else 0
                    items[idx] = control.copy(
                        totalCount = updatedTotal,
                        displayedCount = shownCount,
                        hasMore = remaining > 0,
                        isLoading = false
                    )
                }
            }
        }
    }

    override fun onCleared() {}
}
