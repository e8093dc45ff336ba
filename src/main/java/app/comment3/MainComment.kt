/*
 * A top-level comment row, keyed by its comment id with a main prefix.
 */
package app.comment3

data class MainComment(val data: CommentDetail) : CommentItem() {
    private val mainKey = "main_${data.commentId}"
    override fun getItemKey() = mainKey
}
