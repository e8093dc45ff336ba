/*
 * A one-argument callback. With kind 0 it moves the target comment to the top of a row list. With
 * any other kind it tests whether a CommentDetail has the target's id.
 */
package app.comment3

import app.callbacks2.OneArgCallback

internal class CommentListMapper(private val target: CommentDetail, private val kind: Int) :
    OneArgCallback {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            (p1 as List<CommentItem>)
                // 保留非主评论项；仅移除当前目标主评论（按 commentId 精确匹配）
                .filter {
                    // Every matching main row is dropped, so after the insert at index 0 the
                    // target appears once. For example, [A, T, B] becomes [T, A, B].
                    if (it is MainComment && it.data.commentId == target.commentId) {
                        return@filter false
                    }

                    true
                }
                .toMutableList()
                .apply { add(0, MainComment(target)) }
        }

        else -> (p1 as CommentDetail).commentId == target.commentId
    }
}
