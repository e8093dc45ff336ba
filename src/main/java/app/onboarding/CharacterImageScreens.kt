@file:JvmName("CharacterImageScreens")

package app.onboarding

import ai.audit.ConceptSource
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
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
import app.selroza.service.SelroZaServiceImpl
import coil.compose.AsyncImage
import com.evbevio.zaoci.R
import composebridge.composeIn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * Route login/character-image-result (ComposeDestination kind 2): the images made for the new
 * character. In album/album_local mode [value] is the picked image; in prompt mode it is the image
 * task, asked every 5 s (60 times at most, as the image generator's poller does: 3 and 5 done, 6
 * failed, 7 timed out) until its images come. 使用此形象 opens the create form with the chosen
 * image as avatar, for the source ("publish" or else onboarding) the route carries.
 */
fun showCharacterImageResult(
    mode: String,
    value: String,
    showsSystemBackButton: Boolean,
    lockCreatedConcept: Boolean,
    source: String,
    composer: Composer,
    changed: Int,
) = composeIn(composer, changed) { CharacterImageResult(mode, value, showsSystemBackButton, source) }

@Composable
private fun CharacterImageResult(mode: String, value: String, showsSystemBackButton: Boolean, source: String) {
    val service = koinInject<SelroZaServiceImpl>()
    var images by remember(mode, value) { mutableStateOf(if (mode == "prompt") emptyList() else listOf(value)) }
    var message by remember(mode, value) { mutableStateOf(if (mode == "prompt") "生成中…" else null) }
    var selected by remember(mode, value) { mutableIntStateOf(0) }
    if (mode == "prompt") {
        LaunchedEffect(value) {
            repeat(60) {
                val status = try {
                    service.queryImageTask(value)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                when (status?.status) {
                    3, 5 -> { images = status.imageURLs; message = null; return@LaunchedEffect }
                    6 -> { message = status.statusDesc ?: status.message ?: "生成失败，请稍后重试"; return@LaunchedEffect }
                    7 -> { message = status.statusDesc ?: status.message ?: "生成超时，请稍后重试"; return@LaunchedEffect }
                }
                delay(5000)
            }
            message = "生成超时，请稍后重试"
        }
    }
    OnboardingPage("创建角色形象", showsSystemBackButton) {
        message?.let { Text(it, color = Color.White.copy(alpha = 0.6f), fontSize = 14.sp) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            images.forEachIndexed { index, url ->
                AsyncImage(
                    url, null,
                    Modifier.size(72.dp).clip(RoundedCornerShape(8.dp)).background(Color(0xFF2E2F33))
                        .border(2.dp, if (index == selected) Color.White else Color.Transparent, RoundedCornerShape(8.dp))
                        .clickable { selected = index },
                )
            }
        }
        Button(
            {
                val guideSource = if (source.lowercase() == "publish") ConceptSource.PUBLISH else ConceptSource.ONBOARDING
                NavigationHelper.navigate(service.buildCreateRoute(null, images[selected], guideSource, null))
            },
            Modifier.fillMaxWidth(),
            enabled = images.isNotEmpty(),
        ) { Text("使用此形象") }
    }
}

/**
 * ComposeDestination kind 1: the prompt panel of the new character's image (通过描述生成形象):
 * the prompt of [CharacterCreateViewModel] (换一个 fetches an inspiration), 生成 starts an image
 * task and opens its result page (ResultRouteAction, prompt mode) with the route's flags.
 */
fun avatarCreationPanel(
    initialTab: Int,
    showsSystemBackButton: Boolean,
    lockCreatedConcept: Boolean,
    source: String,
    composer: Composer,
    changed: Int,
) = composeIn(composer, changed) { PromptPanel(showsSystemBackButton, lockCreatedConcept, source) }

@Composable
internal fun PromptPanel(showsSystemBackButton: Boolean, lockCreatedConcept: Boolean, source: String) {
    val viewModel: CharacterCreateViewModel = viewModel()
    val state by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var generating by remember { mutableStateOf(false) }
    val prompt = (state as PromptUiState).promptText
    OnboardingPage("通过描述生成形象", showsSystemBackButton) {
        TextField(prompt, { CharacterCreateViewModel.setTitle(viewModel, it) }, Modifier.fillMaxWidth(), placeholder = { Text("描述你的角色形象") }, minLines = 3)
        TextButton({ viewModel.startLoading() }) { Text("换一个", color = Color.White) }
        Button(
            {
                generating = true
                scope.launch {
                    try {
                        ResultRouteAction(showsSystemBackButton, lockCreatedConcept, source, 1)(viewModel.mutex.generateImages(prompt.trim()))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Toast.makeText(context, "生成失败，请稍后重试", Toast.LENGTH_SHORT).show()
                    } finally {
                        generating = false
                    }
                }
            },
            Modifier.fillMaxWidth(),
            enabled = prompt.isNotBlank() && !generating,
        ) { Text("生成") }
    }
}

@Composable
internal fun OnboardingPage(title: String, showsSystemBackButton: Boolean, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxSize().background(Color(0xFF1A1B1E)).statusBarsPadding().padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        if (showsSystemBackButton) {
            Image(
                painterResource(R.drawable.login_back), "返回",
                Modifier.padding(top = 12.dp).size(24.dp).clickable { NavigationHelper.currentNavController()?.popBackStack() },
            )
        }
        Text(title, Modifier.padding(top = 32.dp), color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        content()
    }
}
