/*
 * Runs one of several suspend routines chosen by an integer kind, with the owner object and a
 * Boolean passed in. Three routines page through the POST /api/app/v1/message/list endpoint, one
 * each for list types 2, 0 and 1. Each one sets a busy flag, resets its paging fields on refresh,
 * publishes loading flags, then merges the response into its view model's state flow. A fourth
 * routine pages the recommend feed in the same way, two others wait briefly and then act, and the
 * last copies a text selection to the clipboard.
 */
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
import app.feed2.NoticeViewModel
import app.ui4.MessageType
import app.config.ApiClientHolder
import app.messages.MessageRepository
import app.feed2.toMessageModels
import app.feed3.FeedUtils
import androidx.compose.ui.focus.FocusRequester as FocusHandle
import app.handles.HandleMode
import app.textinput.TextSelectionController
import androidx.compose.ui.text.TextRange as rangeOf
import androidx.compose.ui.text.input.getSelectedText as selectedText
import apimodels2.MessageListData
import apimodels2.MessageListRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import videofeed.apimodels.FeedRecommendData
import videofeed.apimodels.FeedRecommendRequest

/**
 * The launched body of the loaders below, R8's merged suspend lambda: kind 0 loads the like/follow
 * messages of a [ConceptViewModel], 1 the notices of a [NoticeViewModel], 2 the system messages of
 * a [FeedViewModel], 3 and 4 focus a field or set a flag after a short pause, 5 loads the
 * recommendations of a [SingleVideoFeedViewModel], and any other kind copies a text selection;
 * [flag] is each one's Boolean (refresh, enabled, cancel selection). The completion is not used.
 */
@Suppress("UNCHECKED_CAST")
class FeedLoadContinuation(
    private val owner: Any?,
    private val flag: Boolean,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each branch casts owner to the type that its routine expects, so an owner that does not
     * match the kind throws ClassCastException before any work starts. Any kind not listed,
     * including a negative one, goes to copySelection.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> loadMessagesFirstPage(owner as ConceptViewModel, flag)
            1 -> loadNoticesPage(owner as NoticeViewModel, flag)
            2 -> loadFeedPage(owner as FeedViewModel, flag)
            3 -> pauseThenFocus(owner as FocusHandle, flag)
            4 -> pauseThenFlag(owner as MutableState<Boolean>, flag)
            5 -> loadRecommendPage(owner as SingleVideoFeedViewModel, flag)
            else -> copySelection(owner as TextSelectionController, flag)
        }
    }
}

/**
 * This is not limited to the first page: without refresh it continues from the stored page and
 * query cursor.
 */
private suspend fun loadMessagesFirstPage(vm: ConceptViewModel, refresh: Boolean) {
    // A call made while loading is true returns at once and changes nothing; every exit path below
    // has to clear the flag, or all later loads are ignored.
    if (vm.loading) return
    vm.loading = true
    if (refresh) {
        // Refresh clears the cursor and starts again from page 1 with hasMore assumed true.
        vm.query = null
        vm.page = 1
        vm.hasMore = true
    }

    // The flags depend on the mode: a refresh over an empty list sets isLoading, a refresh over
    // existing items sets isRefreshing, and a follow-up page sets isLoadingMore. Any earlier error
    // is cleared.
    vm.uiState.update { it.copy(isLoading = refresh && it.items.isEmpty(), isRefreshing = refresh && it.items.isNotEmpty(), isLoadingMore = !refresh, error = null) }

    // Type 2 selects this list, and the stored cursor is sent only for follow-up pages.
    val request = MessageListRequest(
        type = 2,
        pageNo = vm.page,
        cursor = if (refresh) null else vm.query
    )
    // The repository field is cast to a lazy API client, and reading value resolves it before the
    // request runs.
    val result = (vm.conceptDetailRepository as Lazy<ApiClientHolder>).value.execute(HttpRequest2(MessageListData.serializer(), HttpMethod2.POST, "/api/app/v1/message/list", body = request))

    when (result) {
        is ApiSuccess -> {
            val data = result.data
            // A success with no data is treated as an error; loading is cleared here because the
            // early return skips the reset at the end.
            if (data == null) {
                vm.uiState.update { it.copy(isLoading = false, isRefreshing = false, isLoadingMore = false, error = "数据为空") }
                vm.loading = false
                return
            } else {
                val unreadData = data.systemTab
                val followAndCommentData = data.likeTab
                vm.query = data.cursor
                // The server's page number wins when it is positive. For example, nextPageNo 3
                // sets page to 3, while nextPageNo 0 moves page from 1 to 2.
                if (data.nextPageNo > 0) vm.page = data.nextPageNo else vm.page++
                vm.hasMore = data.hasMore
                val messages = toMessageModels(data.list ?: emptyList())
                // Refresh replaces the list, and a follow-up page appends to the items already
                // published, with no duplicate check.
                val newItems = if (refresh) messages else vm.uiState.value.items + messages
                // A missing tab counts as 0 unread and an empty preview; both counts go to the
                // message repository before the state update.
                val systemUnreadCount = unreadData?.unreadCount ?: 0L
                val likeUnreadCount = followAndCommentData?.unreadCount ?: 0L
                (vm.conceptRepository as Lazy<MessageRepository>).value.setFollowAndCommentUnread(systemUnreadCount, likeUnreadCount)
                val systemTabPreviewText = unreadData?.text ?: ""
                val likeTabPreviewText = followAndCommentData?.text ?: ""
                vm.uiState.update { it.copy(items = newItems, isLoading = false, isRefreshing = false, isLoadingMore = false, error = null, hasMore = vm.hasMore, systemUnread = systemUnreadCount, likeFollowUnread = likeUnreadCount, systemTabPreviewText = systemTabPreviewText, likeTabPreviewText = likeTabPreviewText) }
            }
        }
        is FailureResult -> {
            // A failure keeps the existing items and falls back to a fixed text when the message
            // is null. Page and cursor are left unchanged, so the next call asks for the same page
            // again.
            vm.uiState.update { it.copy(isLoading = false, isRefreshing = false, isLoadingMore = false, error = result.message ?: "网络错误") }
        }
    }
    // This reached for both a successful page and a failure.
    vm.loading = false
}

/**
 * Follows the same sequence as the type 2 loader but uses type 0, marks refreshCompleted, and
 * keeps entrance rows at the top of the list.
 */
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
    val result = (vm.likeRepo as Lazy<ApiClientHolder>).value.execute(HttpRequest2(MessageListData.serializer(), HttpMethod2.POST, "/api/app/v1/message/list", body = request))

    when (result) {
        is ApiSuccess -> {
            val data = result.data
            // refreshCompleted is set for any refresh response, whether it has data, has none, or
            // fails (see the failure branch).
            if (refresh) vm.refreshCompleted = true
            if (data == null) {
                vm.stateFlow.update { it.copy(isLoading = false, isRefreshing = false, isLoadingMore = false, error = "数据为空") }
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
                    // A refresh always rebuilds the entrance rows from the defaults, ahead of the
                    // fresh messages.
                    NoticeViewModel.defaultEntrances() + messages
                } else {
                    val current = vm.stateFlow.value
                    // Entrance rows are recognised only by the "entrance_" id prefix.
                    val tabs = current.items.filter { it.id.startsWith("entrance_") }
                    val nonTabs = current.items.filter { !it.id.startsWith("entrance_") }
                    // For example, if only one entrance row survived, the defaults replace it;
                    // with two or more, the current rows are kept.
                    val baseTabs = if (tabs.size >= 2) tabs else NoticeViewModel.defaultEntrances()
                    baseTabs + nonTabs + messages
                }
                val systemUnreadCount = unreadData?.unreadCount ?: 0L
                val likeUnreadCount = followAndCommentData?.unreadCount ?: 0L
                (vm.commentRepo as Lazy<MessageRepository>).value.setFollowAndCommentUnread(systemUnreadCount, likeUnreadCount)
                val systemTabPreviewText = unreadData?.text ?: ""
                val likeTabPreviewText = followAndCommentData?.text ?: ""
                // Every entrance row of the two known types gets the latest preview text, or a
                // fixed text when the preview is empty; all other rows pass through unchanged.
                val updatedItems = finalItems.map { item ->
                    when (item.type) {
                        MessageType.SYSTEM_ENTRANCE -> item.copy(content = systemTabPreviewText.ifEmpty { "没有新的系统通知" })
                        MessageType.LIKE_FOLLOW_ENTRANCE -> item.copy(content = likeTabPreviewText.ifEmpty { "没有新通知" })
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
    // Clears the guard on the paths that do not return early.
    vm.isLoading = false
}

/**
 * Uses the same flow with type 2 replaced by type 1 and the cursor kept in pendingUrl. It reads
 * its client and preferences through lazy fields and has no entrance handling.
 */
private suspend fun loadFeedPage(vm: FeedViewModel, refresh: Boolean) {
    if (vm.loading) return
    vm.loading = true
    if (refresh) {
        vm.pendingUrl = null
        vm.page = 1
        vm.hasMore = true
    }

    vm.feedState.update { it.copy(isLoading = refresh && it.items.isEmpty(), isRefreshing = refresh && it.items.isNotEmpty(), isLoadingMore = !refresh, error = null) }

    val request = MessageListRequest(
        type = 1,
        pageNo = vm.page,
        cursor = if (refresh) null else vm.pendingUrl
    )
    val result = vm.apiClient.value.execute(HttpRequest2(MessageListData.serializer(), HttpMethod2.POST, "/api/app/v1/message/list", body = request))

    when (result) {
        is ApiSuccess -> {
            val data = result.data
            if (data == null) {
                vm.feedState.update { it.copy(isLoading = false, isRefreshing = false, isLoadingMore = false, error = "数据为空") }
                vm.loading = false
                return
            } else {
                // pendingUrl holds the server cursor for the next follow-up request.
                vm.pendingUrl = data.cursor
                if (data.nextPageNo > 0) vm.page = data.nextPageNo else vm.page++
                vm.hasMore = data.hasMore
                val messages = toMessageModels(data.list ?: emptyList())
                val newItems = if (refresh) messages else vm.feedState.value.items + messages
                val systemUnreadCount = data.systemTab?.unreadCount ?: 0L
                val likeUnreadCount = data.likeTab?.unreadCount ?: 0L
                // Unread counts are stored through preferences before the state update, as in the
                // other loaders.
                vm.preferences.value.setFollowAndCommentUnread(systemUnreadCount, likeUnreadCount)
                val systemTabPreviewText = data.systemTab?.text ?: ""
                val likeTabPreviewText = data.likeTab?.text ?: ""
                vm.feedState.update { it.copy(items = newItems, isLoading = false, isRefreshing = false, isLoadingMore = false, error = null, hasMore = vm.hasMore, systemUnread = systemUnreadCount, likeFollowUnread = likeUnreadCount, systemTabPreviewText = systemTabPreviewText, likeTabPreviewText = likeTabPreviewText) }
            }
        }
        is FailureResult -> {
            vm.feedState.update { it.copy(isLoading = false, isRefreshing = false, isLoadingMore = false, error = result.message ?: "网络错误") }
        }
    }
    vm.loading = false
}

/**
 * Does nothing when disabled. If the coroutine is cancelled during the 100 ms delay, no focus is
 * requested.
 */
private suspend fun pauseThenFocus(view: FocusHandle, enabled: Boolean) {
    if (!enabled) return
    delay(100L)
    view.requestFocus()
}

/**
 * Only ever sets the state to true after the pause; nothing here resets it.
 */
private suspend fun pauseThenFlag(flag: MutableState<Boolean>, enabled: Boolean) {
    if (!enabled) return
    delay(100L)
    flag.value = true
}

/**
 * The finally block clears vm.loading on every path, including failures, exceptions and
 * cancellation.
 */
private suspend fun loadRecommendPage(vm: SingleVideoFeedViewModel, refresh: Boolean) {
    try {
        if (refresh) {
            vm.loadState.value = FeedLoading
            // An empty cursor means no cursor; it is sent as null.
            vm.cursor = ""
            vm.page = 1
            vm.isActive = true
            vm.index.value = 0
        }

        // A refresh always requests page 1, while follow-up calls use the stored page and
        // pageSize.
        val request = FeedRecommendRequest(
            scene = vm.feedId,
            pageNo = if (refresh) 1 else vm.page,
            pageSize = vm.pageSize,
            cursor = vm.cursor.ifEmpty { null }
        )
        val result = vm.feedApi.execute(HttpRequest2(FeedRecommendData.serializer(), HttpMethod2.POST, "/api/app/v1/feed/recommend/list", body = request))

        when (result) {
            is ApiSuccess -> {
                val data = result.data
                if (data == null) {
                    // An empty response shows an error only on refresh; on a later page the shown
                    // list stays and isActive false stops further paging.
                    if (refresh) vm.loadState.value = FeedError("Empty response")
                    vm.isActive = false
                } else {
                    // A null cursor is stored as an empty string, so the next request again sends
                    // no cursor.
                    val currentPageKey = data.cursor ?: ""
                    vm.cursor = currentPageKey
                    val hasMore = data.hasMore
                    vm.isActive = hasMore
                    // The page advances only while the server reports more.
                    if (hasMore) vm.page++
                    if (refresh) vm.recTrace = data.recTrace

                    // On refresh the currently opened feed is placed first, without duplicates
                    var newList = vm.toVideoItems(data.list)
                    if (refresh) {
                        val detail = vm.detail
                        // detail is turned into a video item through the view model's own
                        // extension.
                        val feedItem = if (detail != null) with(vm) { detail.toVideoItem() } else null
                        // For example, with detail feedId 42 and a response of 7, 42, 9, the list
                        // becomes 42, 7, 9.
                        if (feedItem != null) newList = FeedUtils.wrapInList(feedItem) + newList.filter { it.feedId != feedItem.feedId }
                    } else {
                        // Follow-up pages are appended without removing duplicates.
                        newList = vm.items.value + newList
                    }
                    vm.items.value = newList
                    vm.loadState.value = FeedSuccess
                }
            }
            is FailureResult -> {
                // A failure on a later page leaves loadState, cursor and page unchanged.
                if (refresh) vm.loadState.value = FeedError(result.message)
            }
        }
    } finally {
        vm.loading.set(false)
    }
}

// Copies the selected text to the clipboard, optionally collapsing the selection to its end first
private suspend fun copySelection(controller: TextSelectionController, cancelSelection: Boolean) {
    // A collapsed selection means no text is selected, so neither the clipboard nor the field is
    // touched.
    if (controller.fieldValue.selection.collapsed) return
    // The text is read before the selection is collapsed below, which would otherwise empty it.
    val selected = controller.fieldValue.selectedText()
    if (cancelSelection) {
        // max is the later offset whatever the drag direction; for example, a selection from 8
        // back to 3 leaves the caret at 8.
        val end = controller.fieldValue.selection.max
        val collapsedValue = TextSelectionController.buildValue(controller.fieldValue.text, rangeOf(end, end))
        controller.onValueChange(collapsedValue)
        controller.handleMode = HandleMode.None
    }
    val clipboard = controller.clipboard
    // Without a clipboard nothing is copied, but the requested collapse has already been applied.
    if (clipboard != null) {
        clipboard.setClip(toClipItem(selected))
    }
}
