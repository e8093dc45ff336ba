/*
 * A reply row under a parent comment, keyed by both the parent id and its own comment id.
 */
package app.comment3

data class ChildComment(val parentId: String, val data: CommentDetail) : CommentItem() {
    private val childKey = "child_${parentId}_${data.commentId}"
    override fun getItemKey() = childKey
}
