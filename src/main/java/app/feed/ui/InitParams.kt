package app.feed.ui

/**
 * 作品流列表初始化参数
 */
data class InitParams(
    val userId: String,
    val isOwner: Boolean,
    val isTab: Boolean,
)
