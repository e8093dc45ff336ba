/*
 * Shows a feed built from items that an ExternalVideoFeedConfig supplies, not from its own paging.
 * applyExternalItems maps those items into VideoItem values in the inherited videos state.
 * Analytics events keep that list current while viewModelScope lives: a FeedDeleted event removes
 * matching items and clamps selectedIndex, and a FeedPublished event refetches one item's detail
 * over NetworkService. Loading more is handed to the config's loadMore callback. The comment panel
 * may be opened once, on first appearance.
 */
package app.pelvalia

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.evbevio.sharedapi.FeedDetail
import analytics.ExternalVideoFeedConfig
import analytics.Analytics
import analytics.FeedDeleted
import analytics.FeedPublished
import java.net.URL
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.config.NetworkService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui4.MessageUi
import markup.QueryParams
import app.feed7.CommentPanelController

class ExternalSingleVideoFeedViewModel(
    private val config: ExternalVideoFeedConfig,
) : BaseFeedViewModel() {
    /**
     * Set by the first onFirstAppear call, so later calls return at once and the comment panel
     * opens at most once per view model.
     */
    private var initialized = false

    /**
     * Recomputed on every applyExternalItems call; while it is false, loadMore does nothing.
     */
    private var canLoadMore = false

    /** One-off effects for the screen: FeedEmptied once a removal leaves no item. */
    val effects = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    /**
     * Read once at construction and returned by getSourceName and getSourceId below.
     */
    private val sourceName: String = config.sourceName
    private val sourceId: String = config.sourceId

    override fun getSourceName(): String = sourceName
    override fun getSourceId(): String = sourceId

    /**
     * Resolved from Koin on first use, not at construction; SYNCHRONIZED makes concurrent first
     * accesses get one instance.
     */
    private val apiService: NetworkService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MessageUi.getKoin().get<NetworkService>()
    }

    /**
     * Only resolved when onFirstAppear actually opens the panel.
     */
    private val commentPanelController: CommentPanelController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MessageUi.getKoin().get<CommentPanelController>()
    }

    init {
        // 确保 selectedIndex 被设置
        selectedIndex.value = config.initialIndex
        // selectedIndex is set first so the resetIndex clamp works on config.initialIndex:
        // initialIndex 5 with three mapped items becomes 2, and with no items it stays 5.
        applyExternalItems(resetIndex = true)

        // This lives as long as viewModelScope. Deletions are applied locally; a published feed
        // refetches its detail.
        Analytics.events
            .onEach { event ->
                if (event is FeedDeleted) {
                    removeFeed(event.feedId)
                } else if (event is FeedPublished) {
                    // refreshFeedDetail suspends inside onEach, so events are handled one at a
                    // time and a slow request holds back later events.
                    refreshFeedDetail(event.feedId)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Fetches one feed's detail and maps it with the same rules applyExternalItems uses, but
     * passes no autoShowComment or locateCommentId. On failure, null data or an unusable URL it
     * only logs and leaves videos untouched.
     */
    internal suspend fun refreshFeedDetail(feedId: String) {
        val request = HttpRequest2(
            FeedDetail.serializer(),
            HttpMethod2.GET,
            "/api/app/v1/feed/detail",
            QueryParams.of("feedId", feedId),
        )
        when (val result = apiService.execute(request)) {
            is ApiSuccess -> {
                val detail = result.data
                // A success with no body is treated like a failure: nothing changes.
                if (detail == null) {
                    Log.w("ExternalSingleVideoFeedVM", "⚠️ 获取 feedId=$feedId 详情返回 null")
                    return
                }
                val mappedItem = run {
                    val url = detail.content.url
                    if (url.isNullOrEmpty()) return@run null
                    // A malformed video URL drops the whole item, while a bad cover or avatar URL
                    // only becomes null below.
                    val videoUrl = runCatching { URL(url) }.getOrNull() ?: return@run null
                    VideoItem(
                        id = "feed:${detail.feedId}",
                        feedId = detail.feedId,
                        videoUrl = videoUrl,
                        thumbnailUrl = detail.content.cover?.let {
                            runCatching { URL(it) }.getOrNull()
                        },
                        title = detail.title,
                        desc = detail.desc,
                        author = Author(
                            id = detail.creator.userId,
                            name = detail.creator.nickname ?: "",
                            avatarUrl = detail.creator.avatar?.let {
                                runCatching { URL(it) }.getOrNull()
                            }
                        ),
                        stats = VideoStats(
                            likes = detail.like.belikeCount,
                            comments = detail.comment.commentCount,
                            shares = detail.counter?.shareCount ?: 0L,
                            remixCount = detail.counter?.remixCount ?: 0L,
                            views = detail.counter?.playCount ?: 0L
                        ),
                        isLiked = detail.like.likeStatus?.let { it == 1 } ?: false,
                        isRemixEnabled = detail.remixFlag == true,
                        duration = detail.content.duration?.toDouble() ?: 0.0,
                        related = detail.related,
                        publishTime = detail.publishTime,
                        claimType = detail.claimType,
                        youngClaimType = detail.youngClaimType,
                        width = detail.content.w?.toFloat() ?: 0f,
                        height = detail.content.h?.toFloat() ?: 0f,
                        isPinned = (detail.pinOrder ?: 0) > 0
                    )
                }
                if (mappedItem == null) {
                    Log.w("ExternalSingleVideoFeedVM", "⚠️ 映射 feedId=$feedId 失败（无有效 URL）")
                } else {
                    // Every item with this feedId is replaced in place, so order and selectedIndex
                    // stay valid; if no item matches, the list keeps the same contents.
                    videos.value = videos.value.map { if (it.feedId == feedId) mappedItem else it }
                    Log.d("ExternalSingleVideoFeedVM", "✅ feedId=$feedId 详情已更新")
                }
            }
            is FailureResult -> {
                Log.w("ExternalSingleVideoFeedVM", "❌ 获取 feedId=$feedId 详情失败: ${result.error}")
            }
        }
    }

    /**
     * Removes all items with feedId and keeps selectedIndex on the item being viewed where
     * possible. With [A,B,C] and index 2, removing A gives index 1 (still C), and removing C gives
     * index 1 through the clamp.
     */
    internal fun removeFeed(feedId: String) {
        val currentList = videos.value
        val remaining = currentList.filter { it.feedId != feedId }
        // Unknown feedId: nothing changes and no effect is emitted.
        if (remaining.size == currentList.size) {
            return
        }
        videos.value = remaining
        val currentIndex = selectedIndex.value
        // Looked up in the old list, since the removed item is no longer in remaining.
        val removedIndex = currentList.indexOfFirst { it.feedId == feedId }
        // 被删除的项在当前项之前时，当前索引前移一位
        if (removedIndex >= 0 && removedIndex < currentIndex) {
            selectedIndex.value = (currentIndex - 1).coerceAtLeast(0)
        } else if (currentIndex >= remaining.size) {
            // Covers removing the viewed item or one after it when the index would fall off the
            // end; an empty result gives 0.
            selectedIndex.value = (remaining.size - 1).coerceAtLeast(0)
        }
        if (remaining.isEmpty()) {
            // tryEmit does not suspend; with replay zero and no collector the effect is lost.
            effects.tryEmit(FeedEmptied)
        }
    }

    override fun refreshVideos() {
        Log.d("ExternalSingleVideoFeedVM", "🔃 refreshVideos() 被调用")
        // resetIndex is false, so selectedIndex is not clamped here even if the new list is
        // shorter.
        applyExternalItems(resetIndex = false)
    }

    override fun loadMore() {
        if (canLoadMore) {
            // The callback runs in viewModelScope and this class does not add its results; they
            // appear only when applyExternalItems runs again, for example through refreshVideos.
            val loadMoreAction = config.source.loadMore
            if (loadMoreAction != null) {
                viewModelScope.launch {
                    loadMoreAction()
                }
            }
        }
    }

    override fun onFirstAppear() {
        if (initialized) {
            return
        }
        initialized = true
        if (config.openComments) {
            val currentList = videos.value
            if (currentList.isNotEmpty()) {
                // Clamped because selectedIndex can still hold config.initialIndex beyond the
                // list.
                val index = selectedIndex.value.coerceIn(0, currentList.size - 1)
                val currentId = currentList[index].feedId
                commentPanelController.openCommentPanel(feedId = currentId, locateCommentId = config.commentId)
            }
        }
    }

    /**
     * Rebuilds videos from the config source every time and replaces the previous list wholesale.
     * It sets loadState to FeedLoading and then to FeedSuccess in the same call, with no failure
     * state.
     */
    private fun applyExternalItems(resetIndex: Boolean = false) {
        loadState.value = FeedLoading
        val source = config.source
        val list = mutableListOf<VideoItem>()
        // A provider, when present, takes priority over the static items snapshot, so refreshes
        // can see new data.
        val items = source.itemsProvider?.invoke() ?: source.items

        Log.d("ExternalSingleVideoFeedVM", "📋 applyExternalItems: resetIndex=$resetIndex, 外部数据源 items 数量=${items.size}")

        // Elvis binds tighter than &&, so this reads (provider result, or hasMore) and a loadMore
        // callback is present.
        canLoadMore = source.hasMoreProvider?.invoke() ?: source.hasMore && source.loadMore != null

        val existingCount = videos.value.size
        for (item in items) {
            val mappedItem = run {
                val url = item.content.url
                if (url.isNullOrEmpty()) return@run null
                // Items with a missing, empty or unparsable video URL are skipped, so videos can
                // be shorter than items and indexes may not line up with the source.
                val videoUrl = runCatching { URL(url) }.getOrNull() ?: return@run null
                VideoItem(
                    id = "feed:${item.feedId}",
                    feedId = item.feedId,
                    videoUrl = videoUrl,
                    thumbnailUrl = item.content.cover?.let {
                        runCatching { URL(it) }.getOrNull()
                    },
                    title = item.title,
                    desc = item.desc,
                    author = Author(
                        id = item.creator.userId,
                        name = item.creator.nickname ?: "",
                        avatarUrl = item.creator.avatar?.let {
                            runCatching { URL(it) }.getOrNull()
                        }
                    ),
                    stats = VideoStats(
                        likes = item.like.belikeCount,
                        comments = item.comment.commentCount,
                        shares = item.counter?.shareCount ?: 0L,
                        remixCount = item.counter?.remixCount ?: 0L,
                        views = item.counter?.playCount ?: 0L
                    ),
                    isLiked = item.like.likeStatus?.let { it == 1 } ?: false,
                    isRemixEnabled = item.remixFlag == true,
                    duration = item.content.duration?.toDouble() ?: 0.0,
                    related = item.related,
                    publishTime = item.publishTime,
                    claimType = item.claimType,
                    youngClaimType = item.youngClaimType,
                    width = item.content.w?.toFloat() ?: 0f,
                    height = item.content.h?.toFloat() ?: 0f,
                    autoShowComment = config.openComments,
                    locateCommentId = config.commentId,
                    isPinned = (item.pinOrder ?: 0) > 0
                )
            }
            // Null results from the mapping above are dropped here.
            mappedItem?.let { list.add(it) }
        }

        videos.value = list
        loadState.value = FeedSuccess

        Log.d("ExternalSingleVideoFeedVM", "📋 applyExternalItems 完成: 之前=$existingCount, 现在=${videos.value.size}")

        // 如果列表从非空变为空，记录警告
        if (existingCount > 0 && videos.value.isEmpty()) {
            Log.w("ExternalSingleVideoFeedVM", "⚠️ 警告：列表从 $existingCount 个项变为空！可能导致黑屏")
        }

        // Only the init path clamps here, and only when at least one item was mapped.
        if (resetIndex && videos.value.isNotEmpty()) {
            val safeIndex = selectedIndex.value.coerceIn(0, videos.value.size - 1)
            selectedIndex.value = safeIndex
        }
    }
}
