package app.comment.list

/** A tap on a link inside a comment's text: a mentioned concept, or a detail to open. */
sealed class CommentLinkEvent

/** Enters the mentioned concept; the comment screen's onEnter takes detail. */
data class MentionConcept(val detail: Any?) : CommentLinkEvent()

/** Opens the linked detail; the comment screen's onOpen takes detail. */
data class ViewDetail(val detail: Any?) : CommentLinkEvent()
