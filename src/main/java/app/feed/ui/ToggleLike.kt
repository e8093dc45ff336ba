package app.feed.ui

/**
 * 切换点赞
 */
data class ToggleLike(val id: String) : FeedAction()
