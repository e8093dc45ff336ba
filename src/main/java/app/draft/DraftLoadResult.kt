package app.draft

/**
 * 加载结果
 */
data class DraftLoadResult(
    val items: List<DraftItem>,
    val cursor: String,
    val hasMore: Boolean,
    val nextPageNo: Int?
)
