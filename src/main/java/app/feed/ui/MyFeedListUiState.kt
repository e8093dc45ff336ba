package app.feed.ui

/**
 * 作品流列表 UI 状态
 */
data class MyFeedListUiState(
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val error: String? = null,
    val items: List<MyFeedListItem> = emptyList(),
    val hasMore: Boolean = true,
)
