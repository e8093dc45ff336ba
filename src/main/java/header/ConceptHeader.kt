package header

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.concept.DetailHeaderUiState
import app.concept2.ConceptHeaderState
import app.login2.LoginRepository
import coil.compose.AsyncImage
import com.evbevio.selroza.features.descriptioneditor.richtext.RichTextViewer
import com.evbevio.selroza.features.descriptioneditor.richtext.DescriptionEntity
import com.evbevio.selroza.features.descriptioneditor.richtext.MentionEntity

/**
 * The concept page's header (SelroZaScreen.DetailContent): cover, name, creator, counts and the
 * description with its mentioned concepts; [placeholderText] stands in until the detail has loaded.
 * The creator gets the edit entry, and while [isEditing] the save and cancel entries; the
 * contributor count opens the contributor ranking ([onContributorTap]).
 */
@Composable
fun ConceptHeader(
    state: ConceptHeaderState,
    data: DetailHeaderUiState?,
    onMentionTap: (MentionEntity) -> Unit,
    onEdit: () -> Unit,
    onSave: () -> Unit,
    onCancelEdit: () -> Unit,
    placeholderText: String?,
    isEditing: Boolean,
    isSaving: Boolean,
    onContributorTap: () -> Unit = {},
) {
    val header = data?.state
    val mentions = header?.related?.atConcepts.orEmpty().map { MentionEntity(it.conceptId, it.name ?: "", false, it.avatar) }
    Column(Modifier.fillMaxWidth().background(Color(0xFF141417))) {
        Box(Modifier.fillMaxWidth().aspectRatio(1f).background(Color(0xFF19191E))) {
            AsyncImage(
                model = header?.imageURL ?: header?.avatarURL ?: state.concept.avatar,
                contentDescription = header?.title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        Column(Modifier.padding(horizontal = 20.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(header?.title ?: state.concept.name ?: placeholderText.orEmpty(), color = Color.White, fontSize = 20.sp)
            if (header != null) {
                Text(header.author, color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp)
                Row {
                    Text("获赞 ${header.likeCount}  播放量 ${header.viewCount}  ", color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
                    Text("贡献者 ${data.contributorCount}", Modifier.clickable(onClick = onContributorTap), color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
                }
                if (header.description.isNotBlank()) {
                    RichTextViewer(DescriptionEntity(header.description, mentions, emptyList()), maxLines = 3, onMentionTap = onMentionTap)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    if (isEditing) {
                        Text("取消", Modifier.clickable(onClick = onCancelEdit), color = Color.White)
                        Text(if (isSaving) "保存中" else "保存", Modifier.clickable(enabled = !isSaving, onClick = onSave), color = Color(0xFFB5FF00))
                    } else if (header.creatorId.isNotEmpty() && header.creatorId == LoginRepository.getLoginState().userId) {
                        Text("编辑", Modifier.clickable(onClick = onEdit), color = Color(0xFFB5FF00))
                    }
                }
            }
        }
    }
}
