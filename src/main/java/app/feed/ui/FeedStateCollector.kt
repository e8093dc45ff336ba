/*
 * Merges values from several flows into the view model's UI state. Each instance is tied to one
 * source by kind, and it casts every emitted value to that source's type. The list, hasMore and
 * load-state branches copy the current uiStateFlow.value with new fields and write the copy back.
 * The event branch removes deleted items locally and asks the view model to refresh after publish,
 * pin and delete events. Instances are passed to Flow.collect, so emit runs once per value, in
 * emission order.
 */
package app.feed.ui

import analytics.FeedDeleted
import analytics.FeedEvent
import analytics.FeedPinStatusChanged
import analytics.FeedPublished
import android.util.Log
import app.feed5.LoadState
import app.feed5.LoadError
import kotlinx.coroutines.flow.FlowCollector

/**
 * 把各数据流的值合并进 [MyFeedListViewModel] 的 UI 状态。
 *
 * [kind] 区分数据来源（0=feedList, 1=hasMore, 2=loadState, 3=feedEvents）。
 */
internal class FeedStateCollector(
    private val viewModel: MyFeedListViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Each branch reads uiStateFlow.value again and writes back a copy, so fields it does not name
     * keep their current values; a value of the wrong type for this kind fails at the cast.
     */
    override suspend fun emit(value: Any?) {
        // Kinds other than 0, 1 and 2 all take the event branch, not only kind 3.
        when (kind) {
            // 用收到的 feedList 替换 items
            0 -> viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(items = value as List<MyFeedListItem>)

            // 收集 hasMore
            1 -> viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(hasMore = value as Boolean)

            // 收集加载状态
            // 错误时复位刷新/加载标志
            2 -> {
                val state = value as LoadState
                // This when is used as an expression, so it must cover every LoadState case; a new
                // case will not compile until it gets a branch here.
                viewModel.uiStateFlow.value = when (state) {
                    // Idle clears both loading flags and any earlier error.
                    LoadState.Idle -> viewModel.uiStateFlow.value.copy(
                        isRefreshing = false,
                        isLoadingMore = false,
                        error = null
                    )

                    LoadState.Refreshing -> viewModel.uiStateFlow.value.copy(
                        isRefreshing = true,
                        isLoadingMore = false,
                        error = null
                    )

                    // Loading leaves isRefreshing unchanged and shows the load-more indicator only
                    // when items are already shown: an empty list gives isLoadingMore = false,
                    // while a list of three items gives true.
                    LoadState.Loading -> viewModel.uiStateFlow.value.copy(
                        isLoadingMore = !viewModel.uiStateFlow.value.items.isEmpty(),
                        error = null
                    )

                    is LoadError -> viewModel.uiStateFlow.value.copy(
                        isRefreshing = false,
                        isLoadingMore = false,
                        error = state.message
                    )
                }
            }

            // Feed 事件：更新本地列表并刷新
            else -> {
                // Events other than the three types below are ignored.
                when (val event = value as FeedEvent) {
                    is FeedPublished -> {
                        Log.d("MyFeedListVM", "📢 [MyFeedListVM] 收到 FeedEvent.Published: feedId=${event.feedId}")
                        viewModel.triggerRefresh()
                    }

                    is FeedPinStatusChanged -> {
                        Log.d(
                            "MyFeedListVM",
                            "📢 [MyFeedListVM] 收到 FeedEvent.PinStatusChanged: feedId=${event.feedId}, isPinned=${event.isPinned}"
                        )
                        viewModel.triggerRefresh()
                    }

                    is FeedDeleted -> {
                        val feedId = event.feedId
                        Log.d("MyFeedListVM", "📢 [MyFeedListVM] 收到 FeedEvent.Deleted: feedId=$feedId")
                        // 本地剔除：立即从当前 UI 状态中移除该项
                        val currentItems = viewModel.uiStateFlow.value.items
                        // Drops every item whose id matches. State is written only when something
                        // was removed, so five items with one match become four, and an unknown id
                        // leaves uiStateFlow untouched.
                        val updatedItems = currentItems.filter { it.id != feedId }
                        if (updatedItems.size != currentItems.size) {
                            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(items = updatedItems)
                            Log.d("MyFeedListVM", "✂️ [MyFeedListVM] 从列表移除 feedId=$feedId")
                        }
                        // The refresh runs even when the id was not in the list.
                        viewModel.triggerRefresh()
                    }

                    else -> {}
                }
            }
        }
    }
}
