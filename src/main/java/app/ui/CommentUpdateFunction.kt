package app.ui

import app.callbacks2.OneArgCallback
import app.comment3.ChildComment
import app.comment3.CommentItem
import app.comment3.ExpandDirection
import app.comment3.FeedViewModel
import app.comment3.MainComment

/**
 * The comment list after a reply was deleted (kind 3, MultiBodySuspendLambda 3): the reply leaves the list and its
 * parent's expand control is recounted with the replies the parent now shows.
 */
class CommentUpdateFunction(
    private val viewModel: FeedViewModel,
    private val parentId: String,
    private val shownCount: Int,
    private val commentId: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : OneArgCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val items = ArrayList((p1 as List<CommentItem>).filterNot { it is ChildComment && it.data.commentId == commentId })
        val parentIndex = items.indexOfFirst { it is MainComment && it.data.commentId == parentId }.takeIf { it >= 0 }
        viewModel.updateExpandControl(items, parentId, shownCount, ExpandDirection.ACTION_REMOVE, parentIndex)
        return items
    }
}
