package app.likelist

/**
 * 点赞列表页面 UI 状态
 */
data class LikeListUiState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isLoadingMore: Boolean,
    val error: String?,
    val items: List<Any>,
    val hasMore: Boolean,
)
