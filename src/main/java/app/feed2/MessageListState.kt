/*
 * Immutable state of the message list: rows, loading flags, error, paging flag, two unread counts
 * and two tab preview texts, replaced through copy.
 */
package app.feed2

import app.ui4.MessageUi

data class MessageListState(
    val items: List<MessageUi>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isLoadingMore: Boolean,
    val error: String?,
    val hasMore: Boolean,
    val systemUnread: Long,
    val likeFollowUnread: Long,
    val systemTabPreviewText: String,
    val likeTabPreviewText: String,
) {
    /**
     * The empty state has no rows, no error, zero counts and empty texts, but hasMore starts true.
     */
    constructor() : this(
        items = emptyList(),
        isLoading = false,
        isRefreshing = false,
        isLoadingMore = false,
        error = null,
        hasMore = true, systemUnread = 0L, likeFollowUnread = 0L,
        systemTabPreviewText = "",
        likeTabPreviewText = ""
    )
}
