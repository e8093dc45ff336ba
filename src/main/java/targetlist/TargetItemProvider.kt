package targetlist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.comment3.ChildComment
import app.comment3.CommentDetail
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
    /** A comment (replies indented): tap replies, long press copies, the name opens its creator, the count likes. */
    @Composable
    override fun Item(item: Any?, onItemClick: ((Any?, Any?) -> Any?)?) {
        when (item) {
            is MainComment -> CommentRow(item.data, item.data.commentId, 16.dp)
            is ChildComment -> CommentRow(item.data, item.parentId, 56.dp)
            is ExpandControl -> Box(Modifier.fillMaxWidth().padding(start = 56.dp, top = 4.dp, bottom = 4.dp)) {
                if (item.isLoading) CircularProgressIndicator()
                else if (item.hasMore) Text("展开更多回复", Modifier.clickable { actionHandler.startLoadingReplies(item.parentId) }, Color.Gray)
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun CommentRow(data: CommentDetail, parentId: String, start: Dp) {
        val name = data.creator.nickname ?: ""
        val liked = data.like?.likeStatus == 1
        Column(
            Modifier.fillMaxWidth()
                .combinedClickable(onLongClick = { actionHandler.copyCommentText(data) }) { actionHandler.replyToComment(data.commentId, parentId, name) }
                .padding(start = start, end = 16.dp, top = 8.dp, bottom = 8.dp),
        ) {
            Text(name, Modifier.clickable { actionHandler.openReplyCreator(data) }, Color.Gray, fontWeight = FontWeight.Bold)
            Text(data.content.text)
            Row {
                Text(
                    "♥ ${data.like?.belikeCount ?: 0}",
                    Modifier.clickable { actionHandler.likeComment(data.commentId, !liked) },
                    if (liked) Color.Red else Color.Gray,
                )
            }
        }
    }

    @Composable
    override fun Placeholder() {
        Box(Modifier.fillMaxWidth().padding(16.dp).height(40.dp).background(Color.LightGray))
    }
}
