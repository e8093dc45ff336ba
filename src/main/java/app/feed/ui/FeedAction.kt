package app.feed.ui

/**
 * 作品卡的操作（ItemTap 点击作品卡、ToggleLike 切换点赞）
 */
sealed class FeedAction
