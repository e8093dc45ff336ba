package app.events2

/**
 * Unread count increased
 */
data class UnreadCountIncreased(
    val newMessages: ArrayList<Any?>,
    val systemUnreadCount: Long,
    val systemTabPreviewText: String,
    val likeFollowUnreadCount: Long,
    val likeTabPreviewText: String
)
