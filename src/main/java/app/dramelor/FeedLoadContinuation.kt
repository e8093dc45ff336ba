package app.dramelor

import androidx.compose.runtime.MutableState
import app.clip.toClipItem
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.contributors.screen.FeedViewModel
import app.pelvalia.FeedError
import app.pelvalia.FeedLoading
import app.pelvalia.FeedSuccess
import app.pelvalia.SingleVideoFeedViewModel
import app.feed2.MessageCategory
import app.feed2.NoticeViewModel
import app.feed2.toMessageModels
import app.feed3.FeedUtils
import app.focus.FocusHandle
import app.handles.HandleMode
import app.textinput.TextSelectionController
import app.textrange.rangeOf
import app.textvalue.selectedText
import apimodels2.MessageListData
import apimodels2.MessageListRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import videofeed.apimodels.FeedRecommendData
import videofeed.apimodels.FeedRecommendRequest

private suspend fun loadMessagesFirstPage(vm: ConceptViewModel, refresh: Boolean) {
    // Only one load runs at a time; a second call while one is in flight returns at once and does
    // nothing.
    if (vm.loading) return
    vm.loading = true
    if (refresh) {
        vm.query = null
        vm.page = 1
        vm.initialLoad = true
    }

    // A refresh over an empty list shows the full loading state, a refresh over existing items
    // shows the refresh indicator, and any non-refresh call shows the load-more state.
    vm.stateFlow.update { it.copy(isLoading = refresh && it.items.isEmpty(), isRefreshing = refresh && it.items.isNotEmpty(), isLoadingMore = !refresh, error = null) }

    val request = MessageListRequest(
        type = 2,
        pageNo = vm.page,
        cursor = if (refresh) null else vm.query
    )
    val result = vm.detailRepository.value.execute(HttpRequest2(MessageListData.serializer(), HttpMethod2.POST, "/api/app/v1/message/list", body = request))

    when (result) {
        is ApiSuccess -> {
            val data = result.value
            if (data == null) {
                vm.stateFlow.update { it.copy(isLoading = false, isRefreshing = false, isLoadingMore = false, error = "数据为空") }
                // This early return skips the reset at the end of the function, so the flag is
                // cleared here.
                vm.loading = false
                return
            } else {
                val unreadData = data.systemTab
                val followAndCommentData = data.likeTab
                vm.query = data.cursor
                // The server's page number wins when positive; otherwise the page is counted
                // locally, e.g. page 3 with nextPageNo 0 becomes 4.
                if (data.nextPageNo > 0) vm.page = data.nextPageNo else vm.page++
                vm.initialLoad = data.hasMore
                val messages = toMessageModels(data.list ?: emptyList())
                val newItems = if (refresh) messages else vm.stateFlow.value.items + messages
                // A missing tab counts as zero unread, and both counts are pushed to the
                // repository before the state update.
                val systemUnreadCount = unreadData?.unreadCount ?: 0L
                val likeUnreadCount = followAndCommentData?.unreadCount ?: 0L
                vm.commentRepository.value.setFollowAndCommentUnread(systemUnreadCount, likeUnreadCount)
                val systemTabPreviewText = unreadData?.text ?: ""
                val likeTabPreviewText = followAndCommentData?.text ?: ""
                vm.stateFlow.update { it.copy(items = newItems, isLoading = false, isRefreshing = false, isLoadingMore = false, error = null, hasMore = vm.initialLoad, systemUnread = systemUnreadCount, likeFollowUnread = likeUnreadCount, systemTabPreviewText = systemTabPreviewText, likeTabPreviewText = likeTabPreviewText) }
            }
        }
        is FailureResult -> {
            vm.stateFlow.update { it.copy(isLoading = false, isRefreshing = false, isLoadingMore = false, error = result.message ?: "网络错误") }
        }
    }
    vm.loading = false
}

private suspend fun loadNoticesPage(vm: NoticeViewModel, refresh: Boolean) {
    if (vm.isLoading) return
    vm.isLoading = true
    if (refresh) {
        vm.selectedTabId = null
        vm.currentPage = 1
        vm.hasMore = true
    }

    vm.stateFlow.update { it.copy(isLoading = refresh && it.items.isEmpty(), isRefreshing = refresh && it.items.isNotEmpty(), isLoadingMore = !refresh, error = null) }

    val request = MessageListRequest(
        type = 0,
        pageNo = vm.currentPage,
        cursor = if (refresh) null else vm.selectedTabId
    )
    val result = vm.likeRepo.value.execute(HttpRequest2(MessageListData.serializer(), HttpMethod2.POST, "/api/app/v1/message/list", body = request))

    when (result) {
        is ApiSuccess -> {
            val data = result.value
            // Set on success, on empty data and on failure alike, so a refresh always ends up
            // marked complete.
            if (refresh) vm.refreshCompleted = true
            if (data == null) {
                vm.stateFlow.update { it.copy(isLoading = false, isRefreshing = false, isLoadingMore = false, error = "数据为空") }
                // This early return skips the reset at the end of the function, so the flag is
                // cleared here.
                vm.isLoading = false
                return
            } else {
                val unreadData = data.systemTab
                val followAndCommentData = data.likeTab
                vm.selectedTabId = data.cursor
                if (data.nextPageNo > 0) vm.currentPage = data.nextPageNo else vm.currentPage++
                vm.hasMore = data.hasMore
                val messages = toMessageModels(data.list ?: emptyList())
                // An empty follow-up page ends pagination
                if (!refresh && messages.isEmpty() && vm.hasMore) vm.hasMore = false
                // Entrance tabs stay at the top; the default tabs are used when fewer than two are present
                val finalItems = if (refresh) {
                    NoticeViewModel.defaultTabs() + messages
                } else {
                    val current = vm.stateFlow.value
                    val tabs = current.items.filter { it.messageType.startsWith("entrance_") }
                    val nonTabs = current.items.filter { !it.messageType.startsWith("entrance_") }
                    val baseTabs = if (tabs.size >= 2) tabs else NoticeViewModel.defaultTabs()
                    baseTabs + nonTabs + messages
                }
                val systemUnreadCount = unreadData?.unreadCount ?: 0L
                val likeUnreadCount = followAndCommentData?.unreadCount ?: 0L
                vm.messageRepo.value.setFollowAndCommentUnread(systemUnreadCount, likeUnreadCount)
                val systemTabPreviewText = unreadData?.text ?: ""
                val likeTabPreviewText = followAndCommentData?.text ?: ""
                val updatedItems = finalItems.map { item ->
                    when (item.category) {
                        // Preview text from the response replaces the content of the system and
                        // like entries, with a fixed message when it is empty.
                        MessageCategory.SYSTEM -> item.copy(content = systemTabPreviewText.ifEmpty { "没有新的系统通知" })
                        MessageCategory.LIKE -> item.copy(content = likeTabPreviewText.ifEmpty { "没有新通知" })
                        else -> item
                    }
                }
                vm.stateFlow.update { it.copy(items = updatedItems, isLoading = false, isRefreshing = false, isLoadingMore = false, error = null, hasMore = vm.hasMore, systemUnread = systemUnreadCount, likeFollowUnread = likeUnreadCount, systemTabPreviewText = systemTabPreviewText, likeTabPreviewText = likeTabPreviewText) }
            }
        }
        is FailureResult -> {
            if (refresh) vm.refreshCompleted = true
            vm.stateFlow.update { it.copy(isLoading = false, isRefreshing = false, isLoadingMore = false, error = result.message ?: "网络错误") }
        }
    }
    vm.isLoading = false
}

private suspend fun loadFeedPage(vm: FeedViewModel, refresh: Boolean) {
    if (vm.loading) return
    vm.loading = true
    if (refresh) {
        vm.pendingUrl = null
        vm.page = 1
        vm.hasMore = true
    }

    vm.feedFlow.update { it.copy(isLoading = refresh && it.items.isEmpty(), isRefreshing = refresh && it.items.isNotEmpty(), isLoadingMore = !refresh, error = null) }

    val request = MessageListRequest(
        type = 1,
        pageNo = vm.page,
        cursor = if (refresh) null else vm.pendingUrl
    )
    val result = vm.apiClient.value.execute(HttpRequest2(MessageListData.serializer(), HttpMethod2.POST, "/api/app/v1/message/list", body = request))

    when (result) {
        is ApiSuccess -> {
            val data = result.value
            if (data == null) {
                vm.feedFlow.update { it.copy(isLoading = false, isRefreshing = false, isLoadingMore = false, error = "数据为空") }
                // This early return skips the reset at the end of the function, so the flag is
                // cleared here.
                vm.loading = false
                return
            } else {
                vm.pendingUrl = data.cursor
                if (data.nextPageNo > 0) vm.page = data.nextPageNo else vm.page++
                vm.hasMore = data.hasMore
                val messages = toMessageModels(data.list ?: emptyList())
                val newItems = if (refresh) messages else vm.feedFlow.value.items + messages
                val systemUnreadCount = data.systemTab?.unreadCount ?: 0L
                val likeUnreadCount = data.likeTab?.unreadCount ?: 0L
                vm.commentRepository.value.setFollowAndCommentUnread(systemUnreadCount, likeUnreadCount)
                val systemTabPreviewText = data.systemTab?.text ?: ""
                val likeTabPreviewText = data.likeTab?.text ?: ""
                vm.feedFlow.update { it.copy(items = newItems, isLoading = false, isRefreshing = false, isLoadingMore = false, error = null, hasMore = vm.hasMore, systemUnread = systemUnreadCount, likeFollowUnread = likeUnreadCount, systemTabPreviewText = systemTabPreviewText, likeTabPreviewText = likeTabPreviewText) }
            }
        }
        is FailureResult -> {
            vm.feedFlow.update { it.copy(isLoading = false, isRefreshing = false, isLoadingMore = false, error = result.message ?: "网络错误") }
        }
    }
    vm.loading = false
}

private suspend fun pauseThenFocus(view: FocusHandle, enabled: Boolean) {
    if (!enabled) return
    delay(100L)
    view.requestFocus()
}

private suspend fun pauseThenFlag(flag: MutableState<Boolean>, enabled: Boolean) {
    if (!enabled) return
    delay(100L)
    flag.value = true
}

private suspend fun loadRecommendPage(vm: SingleVideoFeedViewModel, refresh: Boolean) {
    try {
        if (refresh) {
            vm.feedFlow.value = FeedLoading
            vm.pageKey = ""
            vm.page = 1
            vm.isActive = true
            vm.currentIndex.value = 0
        }

        val request = FeedRecommendRequest(
            feedId = vm.feedId,
            pageNo = if (refresh) 1 else vm.page,
            pageSize = vm.pageSize,
            lastPageKey = vm.pageKey.ifEmpty { null }
        )
        val result = vm.feedApi.value.execute(HttpRequest2(FeedRecommendData.serializer(), HttpMethod2.POST, "/api/app/v1/feed/recommend/list", body = request))

        when (result) {
            is ApiSuccess -> {
                val data = result.value
                if (data == null) {
                    // Errors replace the screen state only on refresh; a failed load-more keeps
                    // the list already shown.
                    if (refresh) vm.feedFlow.value = FeedError("Empty response")
                    vm.isActive = false
                } else {
                    val currentPageKey = data.pageKey ?: ""
                    vm.pageKey = currentPageKey
                    val hasMore = data.hasMore
                    vm.isActive = hasMore
                    // The page advances only when more data is reported, so the next call asks for
                    // the same page again otherwise.
                    if (hasMore) vm.page++
                    if (refresh) vm.traceRecorder.record(data.traceKey)

                    // On refresh the currently opened feed is placed first, without duplicates
                    var newList = vm.toVideoItems(data.recommendList)
                    if (refresh) {
                        val detail = vm.detail
                        val feedItem = if (detail != null) SingleVideoFeedViewModel.toVideoItem(detail) else null
                        if (feedItem != null) newList = FeedUtils.singletonListOf(feedItem) + newList.filter { it.feedId != feedItem.feedId }
                    } else {
                        // Further pages are appended to the current list.
                        newList = vm.feedState.value + newList
                    }
                    vm.feedState.value = newList
                    vm.feedFlow.value = FeedSuccess
                }
            }
            is FailureResult -> {
                if (refresh) vm.feedFlow.value = FeedError(result.message)
            }
        }
    } finally {
        // In a finally block, so the flag is cleared even when the request throws or the result is
        // empty.
        vm.loading.set(false)
    }
}

// Copies the selected text to the clipboard, optionally collapsing the selection to its end first
private suspend fun copySelection(controller: TextSelectionController, cancelSelection: Boolean) {
    if (controller.fieldValue.selection.collapsed) return
    // The text is read before the selection is collapsed below, because afterwards the selection
    // would be empty and nothing would be copied.
    val selected = controller.fieldValue.selectedText()
    if (cancelSelection) {
        // The larger selection bound is its end whichever way the user dragged, so the caret lands
        // after the selected text.
        val end = controller.fieldValue.selection.max
        val collapsedValue = TextSelectionController.buildValue(controller.fieldValue.text, rangeOf(end, end))
        controller.onValueChange(collapsedValue)
        controller.handleMode = HandleMode.None
    }
    val clipboard = controller.clipboard
    // With no clipboard the text is not copied, but the selection has still been collapsed when
    // requested.
    if (clipboard != null) {
        clipboard.setClip(toClipItem(selected))
    }
}
