package app.concept.ui

import ai.audit.DescriptionEntity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.comment2.CommentInputViewModel
import app.events.EventChannels
import app.events.InputForReply
import app.events.SendCommentToFeed
import app.events.SendCommentToReply
import app.factory.ComposeHelpers
import composebridge.composeIn
import conversation.ConversationTargetHolder

/**
 * The comment panel route (ScreenContentLambda kind 1, "video_feed/comment_panel") in compiled form, as
 * callers name it on ConceptDialogsKt: the feed's comment list (ComposeHelpers.TargetContent, opened at
 * [locateCommentId] when given) under a bar whose close button calls [onBack], over [heightFraction] of the
 * screen when that is above 0, else all of it, and the input below the list: a comment on the feed, or a
 * reply to the comment whose reply action was taken (InputForReply), sent through CommentInputViewModel.
 * The two unnamed arguments and [shouldRemix] are not read.
 */
fun ConceptDialogsKt.drameLor(
    onBack: Function0<Unit>, heightFraction: Float, feedId: String, locateCommentId: String?, title: String?,
    description: String?, shouldRemix: Boolean?, composer: t_2, changed: Int,
) = composeIn(composer, changed) {
    val input = viewModel(key = "comment-input:$feedId") { CommentInputViewModel(feedId, ConversationTargetHolder()) }
    var text by remember { mutableStateOf("") }
    var replyTo by remember { mutableStateOf<InputForReply?>(null) }
    LaunchedEffect(input) {
        EventChannels.events.collect { event ->
            when (event) {
                is InputForReply -> { replyTo = event; input.setTarget(event) }
                is SendCommentToFeed, is SendCommentToReply -> { text = ""; replyTo = null }
                else -> {}
            }
        }
    }
    Column(
        (if (heightFraction > 0f) Modifier.fillMaxWidth().fillMaxHeight(heightFraction) else Modifier.fillMaxSize())
            .background(Color(0xFF1A1B1F))
    ) {
        IconButton({ onBack() }) { Icon(Icons.Default.Close, "关闭", tint = Color.White) }
        ComposeHelpers.TargetContent(feedId, locateCommentId, null, null, r1.p_2.of(Modifier.weight(1f).fillMaxWidth()), null, t_2.wrap(currentComposer), 0, 0)
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextField(
                text, { text = it }, Modifier.weight(1f),
                placeholder = { Text(replyTo?.let { "回复 @${it.userName}" } ?: "说点什么...") },
            )
            TextButton({
                input.mentionSelection = DescriptionEntity(text, emptyList(), emptyList())
                input.submit()
            }) { Text("发送", color = Color.White) }
        }
    }
}
