package app.feed.ui

import com.evbevio.sharedapi.FeedDetail

/**
 * 作品流 UI 项业务模型
 *
 * - [detail]: 完整的作品详情
 * - [isDraftsEntry]: 草稿箱聚合入口标记
 * - [isPinned]: 置顶标记
 */
data class MyFeedListItem(
    val id: String,
    val title: String,
    val coverUrl: String,
    val aspectRatio: Float,
    val detail: FeedDetail?,
    val isDraftsEntry: Boolean,
    val isPinned: Boolean,
    val relateAvatar: String?,
    val relateName: String?,
    val playCountText: String?,
    val likeCountText: String?,
    val isLiked: Boolean,
)
