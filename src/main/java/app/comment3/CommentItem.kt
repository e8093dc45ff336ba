package app.comment3

/**
 * One row of the comment list: a main comment, a reply under it, or the control that expands its
 * replies. The key keeps rows apart in the lazy list.
 */
sealed class CommentItem {
    abstract fun getItemKey(): String
}
