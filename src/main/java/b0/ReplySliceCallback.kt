package b0

import app.callbacks2.OneArgCallback
import app.comment3.ChildComment
import app.comment3.CommentDetail
import app.comment3.CommentItem
import app.comment3.ExpandDirection
import app.comment3.FeedViewModel
import app.comment3.MainComment

/**
 * FeedViewModel.loadMoreReplies' list update: the cached replies from displayed up to newCount go
 * in after the parent's replies already shown (one already in the list is not added twice), the
 * parent's shown count becomes newCount and its expand control follows.
 */
class ReplySliceCallback(
    @JvmField val cache: List<CommentDetail>,
    @JvmField val newCount: Int,
    @JvmField val viewModel: FeedViewModel,
    @JvmField val parentId: String,
    @JvmField val displayed: Int,
) : OneArgCallback {
    override fun invoke(arg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val items = ArrayList(arg as List<CommentItem>)
        val parentIndex = items.indexOfFirst { it is MainComment && it.data.commentId == parentId }.takeIf { it >= 0 }
        var insertAt = if (parentIndex != null) parentIndex + 1 else items.size
        while (insertAt < items.size && (items[insertAt] as? ChildComment)?.parentId == parentId) insertAt++
        val shown = items.filterIsInstance<ChildComment>().filter { it.parentId == parentId }.map { it.data.commentId }.toSet()
        val next = cache.subList(minOf(displayed, newCount), newCount).filter { it.commentId !in shown }.map { ChildComment(parentId, it) }
        items.addAll(insertAt, next)
        viewModel.childCountByParent[parentId] = newCount
        viewModel.updateExpandControl(items, parentId, newCount, ExpandDirection.ACTION_UPDATE, parentIndex)
        return items
    }
}
