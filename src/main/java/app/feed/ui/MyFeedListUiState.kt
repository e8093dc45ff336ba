package app.feed.ui

/**
 * 作品流列表 UI 状态
 */
data class MyFeedListUiState(
    @JvmField val isRefreshing: Boolean = false,
    @JvmField val isLoadingMore: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val items: List<MyFeedListItem> = emptyList(),
    @JvmField val hasMore: Boolean = true,
)
