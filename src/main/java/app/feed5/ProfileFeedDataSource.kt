/*
 * Supplies the pages of a profile's feed list. An owner's pages come from the my-feeds endpoint
 * and a guest's from the user-feeds endpoint with creatorId, and the guest reply is converted to
 * MyFeedsData so the extract methods read one shape. toItem turns each FeedDetail into a
 * MyFeedListItem and records its play count in the shared counter store. For an authenticated
 * owner, the source follows the draft manager's summary both through a listener and through a
 * collected StateFlow, removes any drafts entry from the shown list and reloads the first page;
 * mapItems then puts one entry at the head when drafts exist. removeListener undoes that
 * registration and cancels the collector.
 */
package app.feed5

import app.config.ApiResult
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpRequest2
import app.counter.CounterStore
import app.draft.PublishServiceImpl
import app.feed.ui.MyFeedListItem
import app.media.picker.UiHelpers.formatCount
import app.model.DraftsSummary
import com.evbevio.sharedapi.FeedDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.qualifier.named
import profile.apimodels.MyFeedsData
import profile.apimodels.MyFeedsRequest
import profile.apimodels.UserFeedsData
import profile.apimodels.UserFeedsRequest

/**
 * [PagedDataSource] implementation for the profile feeds list (cursor paging).
 */
internal class ProfileFeedDataSource(
    private val creatorId: String,
    private val isOwner: Boolean,
    private val isAuthenticated: Boolean
) : PagedDataSource<FeedDetail, MyFeedsData>() {

    override fun getLogTag(): String = "ProfileFeedDataSource"

    // 播放数缓存
    private val playCountStore: Lazy<CounterStore> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CounterStore>(named("playCount")) }

    /**
     * Latest drafts summary, which mapItems reads to decide whether to prepend the drafts entry
     * and createDraftsEntry reads for its cover; it stays EMPTY unless the viewer is the
     * authenticated owner.
     */
    private var feedFilter = DraftsSummary.EMPTY

    /**
     * Runs on each summary change: it stores the summary, strips every drafts entry from the shown
     * list and, only for owners (shouldLoadOnInit), reloads the first page.
     */
    private val listChangeListener = object : ListChangeListener<DraftsSummary> {
        override suspend fun onChanged(newList: DraftsSummary) {
            feedFilter = newList
            if (isOwner && isAuthenticated) {
                // 先过滤掉已有的 drafts_entry，防止重复插入草稿入口
                itemsState.update { current -> current.filter { !it.isDraftsEntry } }
            }
            if (shouldLoadOnInit()) {
                refreshData(loadMore = false)
            }
        }
    }

    /**
     * Set only in init when the listener is registered, so removeListener does its work at most
     * once and does nothing for guests.
     */
    private var isListenerRegistered = false

    /**
     * Coroutine on the Main dispatcher that collects summaryState; it is kept so removeListener
     * can cancel it, and it is null for guests or after removal.
     */
    private var draftsJob: Job? = null

    /** The shown list, whose items this source makes (MyFeedListItem). */
    @Suppress("UNCHECKED_CAST")
    private val itemsState: MutableStateFlow<List<MyFeedListItem>> get() = itemsFlow as MutableStateFlow<List<MyFeedListItem>>

    /** Loads the first page again (loadMore false) or the next one, 40 items a page as the list view model asks. */
    private suspend fun refreshData(loadMore: Boolean) = loadPageData(!loadMore, 40)

    /**
     * Prepends one drafts entry only when the viewer is the authenticated owner, the summary has
     * drafts and the first item is not already the entry; for example [A, B] becomes
     * [drafts_entry, A, B], while [drafts_entry, A] is returned unchanged.
     */
    override fun mapItems(items: List<Any>): List<Any> {
        // An empty list or a first item that is not a MyFeedListItem makes the safe cast yield
        // null, which does not equal the entry id, so the entry is still prepended.
        return if (isOwner && isAuthenticated && feedFilter.hasDrafts && (items.firstOrNull() as? MyFeedListItem)?.id != DRAFTS_ENTRY_ID) {
            listOf(createDraftsEntry(feedFilter)) + items
        } else {
            items
        }
    }

    /**
     * Resolved lazily, so a guest source, which never enters the owner branch or a registered
     * removeListener, never looks up PublishServiceImpl.
     */
    private val feedRepository: Lazy<PublishServiceImpl> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PublishServiceImpl>() }

    /**
     * Seeds feedFilter from the current summary before anything else reads it, then registers the
     * listener and starts collecting, so both paths react to later changes.
     */
    init {
        if (isOwner && isAuthenticated) {
            feedFilter = feedRepository.value.getDraftManager().summaryState.value
            feedRepository.value.getDraftManager().registerListener(listChangeListener)
            isListenerRegistered = true
            // 按当前草稿状态调整已加载列表中的草稿入口
            val summary = feedFilter
            if (isOwner && isAuthenticated) {
                // Rebuilds any list that is already loaded so it holds at most one entry, built
                // from the current summary: [drafts_entry, A] becomes [A] without drafts, or
                // [fresh entry, A] with drafts.
                itemsState.value = itemsState.value.filter { !it.isDraftsEntry }.let { rest ->
                    if (summary.hasDrafts) listOf(createDraftsEntry(summary)) + rest else rest
                }
            } else {
                itemsState.value = itemsState.value.filter { !it.isDraftsEntry }
            }
            // Follow drafts updates.
            draftsJob = CoroutineScope(Dispatchers.Main).launch {
                feedRepository.value.getDraftManager().summaryState.collect { summary: DraftsSummary ->
                    feedFilter = summary
                    if (isOwner && isAuthenticated) {
                        // 先过滤掉已有的 drafts_entry，防止重复插入草稿入口
                        itemsState.update { current -> current.filter { !it.isDraftsEntry } }
                    }
                    if (shouldLoadOnInit()) {
                        refreshData(loadMore = false)
                    }
                }
            }
        }
    }

    /**
     * Must be called to stop draft tracking; after it runs, summary changes no longer strip
     * entries or reload pages.
     */
    fun removeListener() {
        if (isListenerRegistered) {
            feedRepository.value.getDraftManager().unregisterListener(listChangeListener)
            draftsJob?.cancel()
            draftsJob = null
            isListenerRegistered = false
        }
    }

    /**
     * Picks the endpoint by isOwner; both requests send an empty cursor as null, so "" and null
     * both become null while "abc" passes unchanged.
     */
    override suspend fun fetchRemote(pageSize: Int, cursor: String?, nextPage: Int): ApiResult<MyFeedsData> {
        logMessage("执行网络请求 - pageSize=$pageSize, cursor=$cursor, pageNo=$nextPage, isOwner=$isOwner")
        val api = apiLazy.value
        return if (isOwner) {
            val request = MyFeedsRequest(
                pageSize = pageSize,
                cursor = cursor.takeIf { it?.isNotEmpty() == true },
                pageNo = nextPage
            )
            logMessage("主态请求 - MyFeedsRequest: $request")
            api.execute(
                HttpRequest2(
                    serializer = MyFeedsData.serializer(),
                    method = app.config.HttpMethod2.POST,
                    path = "/api/app/v1/feed/my-feeds",
                    body = request
                )
            )
        } else {
            val request = UserFeedsRequest(
                pageSize = pageSize,
                cursor = cursor.takeIf { it?.isNotEmpty() == true },
                pageNo = nextPage,
                creatorId = creatorId
            )
            logMessage("客态请求 - UserFeedsRequest: creatorId=$creatorId, $request")
            // A success is rewrapped as MyFeedsData and a FailureResult is returned as it is.
            when (val userResult = api.execute(
                HttpRequest2(
                    serializer = UserFeedsData.serializer(),
                    method = app.config.HttpMethod2.POST,
                    path = "/api/app/v1/feed/user-feeds",
                    body = request
                )
            )) {
                is ApiSuccess -> {
                    // The guest response is copied into MyFeedsData so both paths return one type.
                    ApiSuccess(
                        userResult.data.let {
                            MyFeedsData(
                                nextPageNo = it.nextPageNo,
                                cursor = it.cursor,
                                list = it.list,
                                hasMore = it.hasMore
                            )
                        }
                    )
                }
                is FailureResult -> userResult
            }
        }
    }

    /**
     * When data is null, all four extractors fall back: an empty list, a null cursor, next page 1
     * and hasMore false.
     */
    override fun extractItems(data: MyFeedsData?): List<FeedDetail> = data?.list ?: emptyList()

    override fun extractCursor(data: MyFeedsData?): String? = data?.cursor

    override fun extractNextPage(data: MyFeedsData?): Int = data?.nextPageNo ?: 1

    override fun extractHasMore(data: MyFeedsData?): Boolean = data?.hasMore ?: false

    /**
     * Besides building the item, it overwrites the counter store entry for this feedId with the
     * play count, treating a missing counter as 0.
     */
    override fun toItem(raw: FeedDetail): MyFeedListItem {
        val playCount = raw.counter?.playCount ?: 0L

        // 记录播放数供外部读取
        playCountStore.value.getOrCreate(raw.feedId).setTimestamp(playCount)

        // Display title or description
        val displayTitle = if (raw.title.isNotEmpty()) raw.title else raw.desc

        // Cover image
        val coverUrl = raw.content.thumbnailCover ?: raw.content.cover ?: ""

        // Calculate aspect ratio
        val w = raw.content.w?.toFloat() ?: 0f
        val h = raw.content.h?.toFloat() ?: 0f
        // Width over height, for example 1080x1920 gives 0.5625; a missing or zero dimension gives
        // 1f.
        val aspectRatio = if (w > 0 && h > 0) w / h else 1f

        // Check if this is a pinned feed
        val isPinned = (raw.pinOrder ?: 0) > 0

        // 关联概念的头像和名称
        val conceptAvatarUrl = raw.related?.concepts?.firstOrNull()?.avatar
        val conceptName = raw.related?.concepts?.firstOrNull()?.name

        // 播放数/点赞数格式化
        val playCountText = formatCount(playCount)
        val likeCountText = formatCount(raw.like.belikeCount)
        // Only a likeStatus of exactly 1 marks the item as liked.
        val isLiked = raw.like.likeStatus == 1

        return MyFeedListItem(
            id = raw.feedId,
            title = displayTitle,
            coverUrl = coverUrl,
            aspectRatio = aspectRatio,
            detail = raw,
            isDraftsEntry = false,
            isPinned = isPinned,
            relateAvatar = conceptAvatarUrl,
            relateName = conceptName,
            playCountText = playCountText,
            likeCountText = likeCountText,
            isLiked = isLiked
        )
    }

    /**
     * Owners' lists load on creation and reload on each draft change; guests' lists do neither
     * here.
     */
    override fun shouldLoadOnInit(): Boolean = isOwner

    companion object {
        /**
         * The same id marks the synthetic item and lets mapItems detect it at the head of the
         * list.
         */
        private const val DRAFTS_ENTRY_ID = "drafts_entry"

        /**
         * Builds the placeholder drafts tile: it has no detail or counts, a fixed aspect ratio,
         * and the summary's cover or "" when the summary has none.
         */
        private fun createDraftsEntry(summary: DraftsSummary): MyFeedListItem {
            return MyFeedListItem(
                id = DRAFTS_ENTRY_ID,
                title = "草稿箱",
                coverUrl = summary.cover ?: "",
                aspectRatio = 0.6896551f,
                detail = null,
                isDraftsEntry = true,
                isPinned = false,
                relateAvatar = null,
                relateName = null,
                playCountText = null,
                likeCountText = null,
                isLiked = false
            )
        }
    }
}
