package app.events

/** What the comment drawer posts on EventChannels for its input (StateEventCollector collects them). */
sealed class FeedAction

/** Opens the input as a reply to [commentId] under [parentCommentId], addressed to [userName]. */
data class InputForReply(
    @JvmField val commentId: String,
    @JvmField val parentCommentId: String,
    @JvmField val userName: String
) : FeedAction()
