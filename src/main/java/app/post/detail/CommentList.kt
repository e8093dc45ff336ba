package app.post.detail

import androidx.compose.runtime.Composable
import app.comment3.CommentItem

/** A comment list; DispatchLambda 25 restarts its row for one item. */
interface CommentList {
    @Composable
    fun CommentRow(item: CommentItem)
}
