package app.comment.input

import ai.audit.DescriptionEntity
import ai.audit.MentionEntity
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
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.t_2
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
import app.comment2.SelectedTargetHandler
import app.comment2.ConceptTarget
import app.events.EventChannels
import app.events.InputForReply
import app.events.SendCommentToFeed
import app.events.SendCommentToReply
import app.feed7.StateHolder
import app.media.picker.showSearchPanel
import app.ui.concept.renderConceptList
import app.ui.skin.LocalCommentSkin
import com.evbevio.sharedapi.ConceptDetail
import com.evbevio.sharedapi.ConceptSimple
import com.evbevio.sharedapi.UserDetail
import kotlinx.coroutines.channels.Channel
import profile.apimodels.UserSearchItem
import conversation.ConversationTargetHolder

/**
 * The open input of the concept comment sheet ([inputActive]): the identity row (renderConceptList: the
 * user's own concepts to post as, kept in [stateHolder]) over the field, above the keyboard
 * ([keyboardPadding]). Send posts the text on the work [targetId] through CommentInputViewModel as the
 * chosen identity, as a reply when a comment's reply action opened the input (InputForReply); once the
 * comment joins the list (SendCommentToFeed / SendCommentToReply) the field empties and the input closes,
 * while a refused text stays in the field. Where the sheet offers @ ([mentionEnabled]), its @ opens the input
 * with the mention selector ([mentionActive]): the user search (showSearchPanel) and the sheet's [concepts];
 * a pick (SelectedTargetHandler) closes the selector and puts @name into the field, and the comment posts
 * each picked name still in its text as its @{user_ID} / @{concept_ID} with the picks as its related users
 * and concepts.
 */
@Composable
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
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
    val mentions = remember { mutableStateListOf<MentionEntity>() }
    val picks = remember { nk.n_2(Channel(Channel.UNLIMITED)) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(picks) {
        for (pick in picks.real) {
            val mention = pick as MentionEntity
            mentions += mention
            text += "@${mention.name} "
        }
    }
    LaunchedEffect(input) {
        EventChannels.events.collect { event ->
            when (event) {
                is InputForReply -> { replyTo = event; input.setTarget(event); inputActive.value = true }
                is SendCommentToFeed, is SendCommentToReply -> { text = ""; mentions.clear(); replyTo = null; inputActive.value = false }
                else -> {}
            }
        }
    }
    if (!inputActive.value) return
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(skin.commentBackground).padding(bottom = keyboardPadding)) {
            if (mentionActive.value && mentionEnabled == true) {
                MentionSelector(concepts, SelectedTargetHandler(scope, mentionActive as MutableState<Boolean?>, picks, 0), SelectedTargetHandler(scope, mentionActive as MutableState<Boolean?>, picks, 1))
            }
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
                    input.mentionSelection = mentionMarkup(text, mentions)
                    input.submit()
                }) { Text("发送", color = skin.commentTextColor) }
            }
        }
    }
}

/**
 * The @ selector over the open input: a field searching users by name (showSearchPanel's list, each found
 * user handed to [onUser] as a UserDetail) and the sheet's [concepts], a tap handing one to [onConcept].
 */
@Composable
private fun MentionSelector(concepts: List<ConceptDetail>?, onUser: (Any?) -> Unit, onConcept: (Any?) -> Unit) {
    val skin = LocalCommentSkin.current
    var keyword by remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth()) {
        concepts.orEmpty().forEach { concept ->
            TextButton({ onConcept(concept) }) { Text("@${concept.name}", color = skin.commentTextColor) }
        }
        TextField(keyword, { keyword = it }, Modifier.fillMaxWidth(), placeholder = { Text("搜索用户") })
        Box(Modifier.fillMaxWidth().height(200.dp)) {
            val onItem = remember(onUser) {
                zj.d_2<Any?, Unit> { found -> (found as UserSearchItem).let { onUser(UserDetail(it.userId, it.nickname, it.avatar)) } }
            }
            showSearchPanel(0, t_2.wrap(currentComposer), keyword, null, onItem, true)
        }
    }
}

/**
 * The field's text as the comment posts it: each picked mention whose @name is still in [text] as its
 * @{user_ID} or @{concept_ID}, and those picks as the related users and concepts.
 */
internal fun mentionMarkup(text: String, mentions: List<MentionEntity>): DescriptionEntity {
    var markup = text
    val kept = mentions.distinctBy { it.isUser to it.id }.filter { "@${it.name}" in text }
    for (mention in kept.sortedByDescending { it.name.length }) {
        markup = markup.replace("@${mention.name}", if (mention.isUser) "@{user_${mention.id}}" else "@{concept_${mention.id}}")
    }
    return DescriptionEntity(markup, kept.filter { !it.isUser }, kept.filter { it.isUser })
}
