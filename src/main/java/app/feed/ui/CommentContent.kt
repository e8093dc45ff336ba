package app.feed.ui

/**
 * The value EventCallable kind 1 sends; no caller of that kind is known.
 */
object CommentContent
