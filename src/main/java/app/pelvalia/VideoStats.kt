package app.pelvalia

/**
 * 视频统计信息
 */
data class VideoStats(
    val likes: Long,
    val comments: Long,
    val shares: Long,
    val remixCount: Long,
    val views: Long
)
