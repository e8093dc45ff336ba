package app.feed.ui

/**
 * 点击作品卡
 */
data class ItemTap(val id: String) : FeedAction()
