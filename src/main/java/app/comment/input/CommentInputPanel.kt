package app.comment.input

import ai.audit.DescriptionEntity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.comment2.CommentInputViewModel
import app.comment2.ConceptTarget
import app.events.EventChannels
import app.events.InputForReply
import app.events.SendCommentToFeed
import app.events.SendCommentToReply
import app.feed7.StateHolder
import app.ui.concept.renderConceptList
import app.ui.skin.LocalCommentSkin
import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.ConceptSimple
import conversation.ConversationTargetHolder

/**
 * The open input of the concept comment sheet ([inputActive]): the identity row (renderConceptList: the
 * user's own concepts to post as, kept in [stateHolder]) over the field, above the keyboard
 * ([keyboardPadding]). Send posts the text on the work [targetId] through CommentInputViewModel as the
 * chosen identity, as a reply when a comment's reply action opened the input (InputForReply); once the
 * comment joins the list (SendCommentToFeed / SendCommentToReply) the field empties and the input closes,
 * while a refused text stays in the field.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun CommentInputPanel(
    keyboardPadding: Dp,
    inputActive: MutableState<Boolean>,
    emojiActive: MutableState<Boolean>,
    mentionActive: MutableState<Boolean>,
    mentionEnabled: Boolean?,
    targetId: String,
    concepts: List<ConceptDetail>?,
    stateHolder: StateHolder,
) {
    val skin = LocalCommentSkin.current
    val holder = remember(targetId) { ConversationTargetHolder() }
    val input = viewModel(key = "concept-comment-input:$targetId") { CommentInputViewModel(targetId, holder) }
    var text by remember { mutableStateOf("") }
    var replyTo by remember { mutableStateOf<InputForReply?>(null) }
    LaunchedEffect(input) {
        EventChannels.events.collect { event ->
            when (event) {
                is InputForReply -> { replyTo = event; input.setTarget(event); inputActive.value = true }
                is SendCommentToFeed, is SendCommentToReply -> { text = ""; replyTo = null; inputActive.value = false }
                else -> {}
            }
        }
    }
    if (!inputActive.value) return
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(skin.commentBackground).padding(bottom = keyboardPadding)) {
            renderConceptList(
                (stateHolder.currentValue() as? ConceptTarget)?.concept?.conceptId,
                false,
                { detail ->
                    stateHolder.setState(
                        ConceptTarget(ConceptSimple(detail.conceptId, detail.creatorId, detail.editorId, detail.name, detail.type, detail.avatar, detail.avatarThumbnail, detail.label, null, detail.status, detail.isDeleted))
                    )
                },
                {},
            )
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextField(text, { text = it }, Modifier.weight(1f), placeholder = { Text(replyTo?.let { "回复 @${it.userName}" } ?: "说点什么...") })
                TextButton({
                    holder.currentValue = stateHolder.currentValue()
                    input.mentionSelection = DescriptionEntity(text, emptyList(), emptyList())
                    input.submit()
                }) { Text("发送", color = skin.commentTextColor) }
            }
        }
    }
}
