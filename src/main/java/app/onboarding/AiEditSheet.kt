@file:JvmName("AiEditSheetKt")

package app.onboarding

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.core.NavigationHelper
import com.evbevio.zaoci.R
import composebridge.composeIn

/**
 * Route login/onboarding-guide-choice: the cards of [GuideChoiceViewModel] under the title
 * 创建角色形象. 从相册上传 picks an album image and opens its result page (album_local, carrying the
 * back-button, lock and source flags); the prompt card (通过描述生成形象) opens the prompt panel
 * (avatarCreationPanel's page) in its place, until back.
 */
fun GuideChoiceScreen(showsSystemBackButton: Boolean, lockCreatedConcept: Boolean, source: String, composer: t_2, changed: Int) =
    composeIn(composer, changed) { GuideChoice(showsSystemBackButton, lockCreatedConcept, source) }

@Composable
private fun GuideChoice(showsSystemBackButton: Boolean, lockCreatedConcept: Boolean, source: String) {
    val viewModel: GuideChoiceViewModel = viewModel()
    val state by viewModel.uiState.collectAsState()
    val openResult = remember(showsSystemBackButton, lockCreatedConcept, source) {
        ResultRouteAction(showsSystemBackButton, lockCreatedConcept, source, 0)
    }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) openResult(uri.toString())
    }
    var prompting by remember { mutableStateOf(false) }
    if (prompting) {
        BackHandler { prompting = false }
        PromptPanel(showsSystemBackButton, lockCreatedConcept, source)
        return
    }
    OnboardingPage("创建角色形象", showsSystemBackButton) {
        for (card in (state as UiState2).cards) {
            card as ChoiceCard
            ChoiceCardItem(card) {
                if (card.action == ChoiceAction.AlbumUpload) {
                    picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                } else if (card.action == ChoiceAction.PromptGenerate) {
                    prompting = true
                }
            }
        }
    }
}

@Composable
private fun ChoiceCardItem(card: ChoiceCard, onClick: () -> Unit) {
    val context = LocalContext.current
    val image = remember(card.imageName) { context.resources.getIdentifier(card.imageName, "drawable", context.packageName) }
    Row(
        Modifier.fillMaxWidth().height(96.dp).clip(RoundedCornerShape(12.dp)).background(Color(0xFF2E2F33)).clickable(onClick = onClick)
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (image != 0) Image(painterResource(image), card.title, Modifier.size(56.dp))
        Spacer(Modifier.size(16.dp))
        Text(card.title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * ComposeDestination kind 1: the prompt panel of the new character's image (通过描述生成形象):
 * the prompt of [CharacterCreateViewModel] (换一个 fetches an inspiration), 生成 starts an image
 * task and opens its result page (ResultRouteAction, prompt mode) with the route's flags. Its
 * restart lambda (ScreenContentLambda) names this facade.
 */
fun avatarCreationPanel(
    initialTab: Int,
    showsSystemBackButton: Boolean,
    lockCreatedConcept: Boolean,
    source: String,
    composer: Composer,
    changed: Int,
) = composeIn(composer, changed) { PromptPanel(showsSystemBackButton, lockCreatedConcept, source) }

/** The confirm button's label in the prompt editor sheet (ComposeContentLambda kind 9; "取消" stands beside it). */
val confirmLabel: @Composable RowScope.() -> Unit = { Text("确定", color = Color.White, fontSize = 15.sp) }

/**
 * The character prompt last set (CharacterCreateViewModel.setTitle), kept across view models: a new
 * create screen starts from it.
 */
@JvmField
var message: String = ""

/** The sheet's upload-image button (SwitchedComposableLambda kind 22 restarts it). */
fun uploadButton(onClick: Function0<*>, composer: t_2, changed: Int) = composebridge.composeIn(composer, changed) {
    androidx.compose.material3.TextButton(onClick = { onClick() }) { Text("上传图片", color = Color.White) }
}

/** The note on which pictures work best, tappable (SwitchedComposableLambda kind 23 restarts it). */
fun ImageQualityHint(onClick: Function0<*>, composer: t_2, changed: Int) = composebridge.composeIn(composer, changed) {
    Text(
        "请上传清晰的正面图片，效果更佳",
        modifier = Modifier.clickable { onClick() },
        color = Color.White.copy(alpha = 0.6f),
        fontSize = 12.sp,
    )
}

/** The AI-edit sheet's tip line (ComposeDispatchLambda kind 9 restarts it; ComposeLambdaSwitch 15 sizes it to 0.6). */
fun TipsSection(modifier: Modifier?, composer: t_2, changed: Int) = composebridge.composeIn(composer, changed) {
    Text("描述想要修改的地方，AI 会据此重新生成图片", modifier = modifier ?: Modifier, color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
}
