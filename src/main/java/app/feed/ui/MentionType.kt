package app.feed.ui

/**
 * The value EventCallable kind 3 sends; no caller of that kind is known.
 */
object MentionType
