package app.comment.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.comment2.ConceptTarget
import app.comment2.ConversationTarget
import app.comment2.UserTarget
import app.ui.skin.LocalCommentSkin

/** Shown instead of the list when the work takes no comments; a tap closes the input. */
@Composable
fun CommentNotice(onClick: () -> Unit) {
    val skin = LocalCommentSkin.current
    Box(Modifier.fillMaxSize().clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Text("评论已关闭", color = skin.commentSecondaryTextColor, fontSize = 14.sp)
    }
}

/** The list's title: how many comments the work has. */
@Composable
fun CommentCountHeader(count: Long?) {
    val skin = LocalCommentSkin.current
    Box(Modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
        Text("${count ?: 0}条评论", color = skin.commentTitleColor, fontSize = 13.sp)
    }
}

/**
 * The collapsed input under the list: who the comment is posted as ([target]), the field that opens
 * the input ([onOpen]), the emoji button ([onEmoji]) and, when mentions are allowed, the @ button ([onMention]).
 */
@Composable
fun CommentInputBar(target: ConversationTarget?, onOpen: () -> Unit, onEmoji: () -> Unit, onMention: (() -> Unit)?) {
    val skin = LocalCommentSkin.current
    val speaker = when (target) {
        is ConceptTarget -> target.concept.name
        is UserTarget -> target.user.nickname
        null -> null
    }
    Row(Modifier.fillMaxWidth().padding(end = 13.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier.weight(1f).background(skin.commentInputBackground, RoundedCornerShape(18.dp)).clickable(onClick = onOpen)
                .padding(horizontal = 14.dp, vertical = 9.dp),
        ) {
            Text(if (speaker.isNullOrEmpty()) "说点什么..." else "以 $speaker 的身份说点什么...", color = skin.commentPlaceholderColor, fontSize = 14.sp, maxLines = 1)
        }
        Text("表情", Modifier.clickable(onClick = onEmoji), color = skin.commentTextColor, fontSize = 14.sp)
        if (onMention != null) Text("@", Modifier.clickable(onClick = onMention), color = skin.commentTextColor, fontSize = 16.sp)
    }
}
