package app.creation

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ai.audit.DescriptionEntity
import app.compose.core.NavigationHelper
import app.draft.PublishServiceImpl
import app.model.PublishCreationEntryConfig
import com.evbevio.sharedapi.ConceptSimple
import composebridge.composeIn
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * The creation page (route publish/creation, NavDestinationContent kind 22): the prompt, the
 * concepts it @-mentions (the given ones, or the onboarding entry's concept) and the generate
 * button. Generating creates the AI video task through PublishServiceImpl.createAiVideo, which
 * records the draft, and opens the drafts list; the prompt needs at least one concept and at most
 * 2000 characters. The upload button opens the publish page with a picked video.
 */
@Composable
fun CreateVideoScreen(
    modifier: Modifier = Modifier,
    initialDescription: DescriptionEntity? = null,
    initialConcepts: List<Any?>? = null,
    hideUploadButton: Boolean = false,
    presetConfig: PublishCreationEntryConfig? = null,
) {
    val publishService: PublishServiceImpl = koinInject()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var text by remember { mutableStateOf(initialDescription?.description ?: "") }
    var submitting by remember { mutableStateOf(false) }
    val concepts = remember {
        val preset = presetConfig?.onboardingVideoPromptRequest?.let { ConceptSimple(conceptId = it.conceptId, name = it.name, avatar = it.image) }
        (initialConcepts.orEmpty().filterIsInstance<ConceptSimple>() + listOfNotNull(preset)).distinctBy { it.conceptId }
    }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) NavigationHelper.navigateTo("publish/publish_video?uri=" + Uri.encode(uri.toString()))
    }
    Column(
        modifier = modifier.fillMaxSize().background(Color(0xFF0A0A0A)).statusBarsPadding().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { NavigationHelper.navControllerRef?.get()?.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = Color.White)
            }
            Text(text = "创建视频", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        }
        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.fillMaxWidth().height(160.dp),
            placeholder = { Text(text = "描述你想生成的视频") },
        )
        Text(
            text = if (concepts.isEmpty()) "需要 @ 至少一个对象" else concepts.joinToString(" ") { "@" + (it.name ?: it.conceptId) },
            color = Color(0xFFB5FF00),
            fontSize = 14.sp,
        )
        Button(
            onClick = {
                if (text.length > 2000) {
                    Toast.makeText(context, "最多可输入2000字", Toast.LENGTH_SHORT).show()
                    return@Button
                }
                submitting = true
                // The mentions go first, in the @{concept_<id>} markup the drafts read back.
                val prompt = concepts.joinToString("") { "@{concept_${it.conceptId}} " } + text
                scope.launch {
                    try {
                        publishService.createAiVideo(prompt, ArrayList(concepts.map { it.conceptId }), null)
                        publishService.showDrafts()
                    } catch (e: Exception) {
                        Toast.makeText(context, e.message ?: "服务暂不可用，请稍后再试", Toast.LENGTH_SHORT).show()
                    }
                    submitting = false
                }
            },
            enabled = !submitting && text.isNotEmpty() && concepts.isNotEmpty(),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = if (submitting) "生成中..." else "生成视频")
        }
        if (!hideUploadButton) {
            TextButton(onClick = { picker.launch("video/*") }, modifier = Modifier.fillMaxWidth()) {
                Text(text = "上传视频", color = Color.White)
            }
        }
    }
}

/**
 * The compiled form NavDestinationContent calls. The entry's source and orientation are not
 * used: the task endpoint takes the prompt and concepts only.
 */
fun CreateVideoScreen(
    modifier: r1.p_2?,
    initialDescription: DescriptionEntity?,
    initialConcepts: List<Any?>?,
    hideUploadButton: Boolean,
    source: String?,
    isLandscape: Boolean?,
    presetConfig: PublishCreationEntryConfig?,
    composer: t_2,
    changed: Int,
    defaults: Int,
) {
    composeIn(composer, changed) {
        CreateVideoScreen(modifier ?: Modifier, initialDescription, initialConcepts, hideUploadButton, presetConfig)
    }
}
