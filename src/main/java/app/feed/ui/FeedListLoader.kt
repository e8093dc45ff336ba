package app.feed.ui

import analytics.Analytics
import android.util.Log
import app.draft.PublishServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class FeedListLoader(
    private val viewModel: MyFeedListViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form the launch sites build (the continuation is unused). */
    constructor(viewModel: MyFeedListViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this(viewModel, kind)

    override suspend fun invoke(scope: CoroutineScope) = load()

    /** The first load is a forced first-page load (loadFeed(refresh = true)). */
    private suspend fun MyFeedListViewModel.loadInitialFeed(): Any? = loadFeed(true)

    /**
     * For every kind except 3, 4, 6 and 7, collect suspends until the flow completes, so load() does not
     * return while the flow is active. Note that the feed-event branch hands the collector kind 3,
     * not its own kind.
     */
    suspend fun load() {
        when (kind) {
            // 收集 feedList
            0 -> viewModel.feedRepo!!.items.collect(FeedStateCollector(viewModel, 0))
            // 收集 hasMore 状态
            1 -> viewModel.feedRepo!!.hasMore.collect(FeedStateCollector(viewModel, 1))
            // 收集加载状态
            2 -> viewModel.feedRepo!!.loadStateFlow.collect(FeedStateCollector(viewModel, 2))
            // 初始加载
            3 -> viewModel.loadInitialFeed()
            // 必要时先刷新草稿状态，再强制首屏加载
            4 -> {
                val state = viewModel.initParams
                // Drafts are refreshed only for an owner on the tab. A failure is only logged, so
                // the forced load below still runs.
                if (state != null && state.isOwner && state.isTab) {
                    try {
                        val publishService = (viewModel.userLazy as Lazy<*>).value as PublishServiceImpl
                        publishService.getDraftManager().refreshDraftStatus(false)
                    } catch (e: Exception) {
                        Log.e("MyFeedListVM", "刷新草稿状态失败: ${e.message}")
                    }
                }
                // 强制首屏加载
                viewModel.loadFeed(true)
            }
            // The next page, unless a load runs or nothing is left (the grid's LoadMore)
            6 -> viewModel.loadFeed(false)
            // Again after a failure: from the first page while nothing is shown, else the next page
            7 -> viewModel.loadFeed(viewModel.uiStateFlow.value.items.isEmpty())
            // 订阅 Feed 事件
            else -> Analytics.events.collect(
                FeedStateCollector(viewModel, 3)
            )
        }
    }
}
