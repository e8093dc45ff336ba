package targetlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.comment.CommentUtils
import app.comment3.ChildComment
import app.comment3.CommentListController
import app.comment3.ExpandControl
import app.comment3.MainComment
import render.ItemRenderer

/**
 * The comment list's row renderer in ComposeHelpers.TargetContent: the target (feed) id, the path of
 * the original it came from, the comment nodes given with it and the action handler the rows call.
 */
class TargetItemProvider(
    @JvmField val originalPath: String?,
    @JvmField val actionHandler: CommentListController,
    @JvmField val nodes: List<*>?,
    @JvmField val targetId: String,
) : ItemRenderer {
    /** A comment or a reply (indented under its thread): CommentUtils' comment row; a thread's 展开更多回复 loads its replies. */
    @Composable
    override fun Item(item: Any?, onItemClick: ((Any?, Any?) -> Any?)?) {
        when (item) {
            is MainComment -> CommentUtils.Comment(item.data, item.data.commentId, actionHandler)
            is ChildComment -> CommentUtils.Comment(item.data, item.parentId, actionHandler)
            is ExpandControl -> Box(Modifier.fillMaxWidth().padding(start = 56.dp, top = 4.dp, bottom = 4.dp)) {
                if (item.isLoading) CircularProgressIndicator()
                else if (item.hasMore) Text("展开更多回复", Modifier.clickable { actionHandler.startLoadingReplies(item.parentId) }, Color.Gray)
            }
        }
    }

    @Composable
    override fun Placeholder() {
        Box(Modifier.fillMaxWidth().padding(16.dp).height(40.dp).background(Color.LightGray))
    }
}
