package app.events

import app.comment3.CommentDetail

/** What the comment drawer posts on EventChannels for its input (StateEventCollector collects them). */
sealed class FeedAction

/** Opens the input as a reply to [commentId] under [parentCommentId], addressed to [userName]. */
data class InputForReply(
    @JvmField val commentId: String,
    @JvmField val parentCommentId: String,
    @JvmField val userName: String
) : FeedAction()

/** A new comment [data] was posted under feed [feedId] (CommentInputViewModel after a send). */
data class SendCommentToFeed(@JvmField val feedId: String, @JvmField val data: CommentDetail) : FeedAction()

/** A reply [data] was posted under [parentCommentId] in the thread [rootId]. */
data class SendCommentToReply(
    @JvmField val rootId: String,
    @JvmField val parentCommentId: String,
    @JvmField val data: CommentDetail
) : FeedAction()

/** Asks the comment list of feed [feedId] to scroll back to its top. */
data class ScrollToTop(@JvmField val feedId: String) : FeedAction()
