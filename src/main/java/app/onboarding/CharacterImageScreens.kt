/*
 * Composes the onboarding screens that turn a description or a picked image into a character
 * image: the result page, its AI edit panel, the prompt panel and the frame they share. The result
 * page draws its slots and chosen index from OnboardingViewModel's state, and its button hands the
 * chosen full image to SelroZaServiceImpl's create route. The edit panel feeds a new task back
 * into that same view model through appendTask. The prompt panel generates images through
 * CharacterCreateViewModel and opens the result page with ResultRouteAction. OnboardingPage is the
 * frame each of these draws inside.
 */
@file:JvmName("CharacterImageScreens")

package app.onboarding

import ai.audit.ConceptSource
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.comment2.MentionTaskCoroutine
import app.compose.core.NavigationHelper
import app.selroza.service.SelroZaServiceImpl
import app.style.CharacterStyleGrid
import coil.compose.AsyncImage
import com.evbevio.zaoci.R
import composebridge.composeIn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * Route login/character-image-result (ComposeDestination kind 2): the images made for the new
 * character, held by [OnboardingViewModel]. In album mode [value] is the uploaded image, in
 * album_local mode a picked file it uploads, in prompt mode the image task whose four images it
 * waits for; an empty slot shows that it is generating, or 重试 (failed or timed out). The better
 * image tips (once) are [OnboardingViewModel2]'s. 使用此形象 opens the create form with the chosen
 * image as avatar, for the source ("publish" or else onboarding) the route carries. The route's
 * flags reach the view model's factory as they come (lockCreatedConcept is its canEdit: AI 改图).
 */
fun showCharacterImageResult(
    mode: String,
    value: String,
    showsSystemBackButton: Boolean,
    lockCreatedConcept: Boolean,
    source: String,
    composer: Composer,
    changed: Int,
) = composeIn(composer, changed) { CharacterImageResult(mode, value, showsSystemBackButton, lockCreatedConcept, source) }

@Composable
private fun CharacterImageResult(mode: String, value: String, showsSystemBackButton: Boolean, lockCreatedConcept: Boolean, source: String) {
    // Injected only to build the create-form route when 使用此形象 is tapped.
    val service = koinInject<SelroZaServiceImpl>()
    // The key ties the view model to mode and value, so opening the route with another image or
    // task gets a fresh view model rather than the previous result's state. The factory is used
    // only when no view model exists yet for that key.
    val viewModel: OnboardingViewModel =
        viewModel(key = "$mode|$value", factory = OnboardingViewModelFactory(mode, value, source, lockCreatedConcept, showsSystemBackButton))
    val tips: OnboardingViewModel2 = viewModel()
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // Keyed on the view model, so the collector restarts only when a new view model appears;
    // events other than ShowMessage are ignored here.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { if (it is ShowMessage) Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() }
    }
    // state.status serves as the page title.
    OnboardingPage(state.status, showsSystemBackButton) {
        if (state.showBetterImageTips) {
            (tips.prompts.value as List<*>).forEach { Text(it.toString(), color = Color.White.copy(alpha = 0.6f), fontSize = 14.sp) }
            TextButton({ viewModel.dismissBetterImageTips() }) { Text("知道了", color = Color.White) }
        }
        // The slots scroll (an AI edit adds four), and the one shown is scrolled to.
        val slots = rememberLazyListState()
        // Re-runs whenever the target index changes, scrolling the row so the selected slot is
        // visible; for example, selecting slot 5 of eight brings it into view.
        LaunchedEffect(state.targetIndex) { slots.animateScrollToItem(state.targetIndex) }
        LazyRow(state = slots, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            itemsIndexed(state.thumbnailImages) { index, url ->
                val slot = Modifier.size(72.dp).clip(RoundedCornerShape(8.dp)).background(Color(0xFF2E2F33))
                    .border(2.dp, if (index == state.targetIndex) Color.White else Color.Transparent, RoundedCornerShape(8.dp))
                // Order matters. A slot with a URL shows its image even if its index is also
                // listed as blocked or failed, and blocked wins over retry. Anything else counts
                // as still generating.
                when {
                    url.isNotBlank() -> AsyncImage(url, null, slot.clickable { viewModel.select(index) })
                    index in state.blockedIndices -> Box(slot, Alignment.Center) { Text("无法生成", color = Color.White, fontSize = 12.sp) }
                    index in state.errorIndices || index in state.timeoutIndices ->
                        Box(slot.clickable { viewModel.retry(index) }, Alignment.Center) { Text("重试", color = Color.White, fontSize = 12.sp) }
                    else -> Box(slot, Alignment.Center) { Text("生成中", color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp) }
                }
            }
        }
        // getOrNull and orEmpty make chosen an empty string when the index lies past the full
        // images, which hides editing and disables the use button.
        val chosen = state.fullImages.getOrNull(state.targetIndex).orEmpty()
        // Keyed on chosen, so selecting another image closes the edit panel.
        var editing by remember(chosen) { mutableStateOf(false) }
        // Editing requires canEdit, a non-blank chosen image and a target slot outside
        // localImageIndices; the use button below applies the same last two checks.
        if (state.canEdit && chosen.isNotBlank() && state.targetIndex !in state.localImageIndices) {
            if (editing) AiEditPanel(chosen, viewModel) { editing = false }
            else TextButton({ editing = true }) { Text("AI 改图", color = Color.White) }
        }
        Button(
            {
                // Any source other than "publish", compared after lowercasing (so "Publish" also
                // matches), counts as onboarding.
                val guideSource = if (source.lowercase() == "publish") ConceptSource.PUBLISH else ConceptSource.ONBOARDING
                NavigationHelper.navigate(service.buildCreateRoute(null, chosen, guideSource, null))
            },
            Modifier.fillMaxWidth(),
            enabled = chosen.isNotBlank() && state.targetIndex !in state.localImageIndices,
        ) { Text("使用此形象") }
    }
}

/**
 * The AI edit of the chosen image: a prompt (kept per image by [ImageGenViewModel]) makes a new
 * image task from it (generateAction), whose four images join the result page's slots
 * ([OnboardingViewModel.appendTask]); the panel then closes.
 */
@Composable
private fun AiEditPanel(reference: String, result: OnboardingViewModel, onDismiss: () -> Unit) {
    // Keyed by the reference image, so each chosen image keeps its own editor and prompt while the
    // page lives; the lambda runs only when the key is new.
    val editor: ImageGenViewModel = viewModel(key = "aiedit_$reference") { ImageGenViewModel(reference) }
    val state by editor.uiState.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Disables 生成 while it is true; generateAction receives it along with the view model.
    val isGenerating = remember { mutableStateOf(false) }
    LaunchedEffect(editor) { editor.events.collect(toastSideEffect(context)) }
    // Called with the current composer wrapped and changed 0; a null modifier falls back to a
    // plain Modifier.
    TipsSection(null, androidx.compose.runtime.t_2.wrap(currentComposer), 0)
    TextField(state.promptText, editor::onPromptChange, Modifier.fillMaxWidth(), minLines = 2)
    val haptic = LocalHapticFeedback.current
    val feedbackGiven = remember { mutableStateOf(false) }
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        // The same feedbackGiven state is passed for both of styleSelectAction's state parameters,
        // and the returned action runs at once for the tapped style.
        CharacterStyleGrid(12f, state.styleItems, state.selectedStyleType) { styleSelectAction(haptic, editor, it, feedbackGiven, feedbackGiven)() }
    }
    // appendTask and onDismiss go to generateAction, which adds the new task's images to the
    // result page's slots and then closes the panel.
    Button(generateAction(scope, isGenerating, editor, result::appendTask, onDismiss), Modifier.fillMaxWidth(), enabled = !isGenerating.value) {
        Text("生成")
    }
}

@Composable
internal fun PromptPanel(showsSystemBackButton: Boolean, lockCreatedConcept: Boolean, source: String) {
    val viewModel: CharacterCreateViewModel = viewModel()
    val state by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var generating by remember { mutableStateOf(false) }
    // Read on each recomposition, so a 生成 tap captures the text shown at that moment.
    val prompt = (state as PromptUiState).promptText
    // The view model's events (an inspiration that failed three times shows its toast), handled by
    // MentionTaskCoroutine kind 4.
    val navigate = remember { mutableStateOf(false) }
    // One collector per view model. The handler is built inside the effect, so it keeps the route
    // flags from the first composition with this view model.
    LaunchedEffect(viewModel) {
        val onEvent = MentionTaskCoroutine(context, ResultRouteAction(showsSystemBackButton, lockCreatedConcept, source, 1), navigate)
        viewModel.sharedEvents.collect { onEvent(it) }
    }
    OnboardingPage("通过描述生成形象", showsSystemBackButton) {
        // Each edit goes through CharacterCreateViewModel.setTitle rather than a local state.
        TextField(prompt, { CharacterCreateViewModel.setTitle(viewModel, it) }, Modifier.fillMaxWidth(), placeholder = { Text("描述你的角色形象") }, minLines = 3)
        TextButton({ viewModel.startLoading() }) { Text("换一个", color = Color.White) }
        Button(
            {
                // Set before launching, so the button disables and a second tap cannot start
                // another run; finally clears it whether generation succeeds, fails or is
                // cancelled.
                generating = true
                scope.launch {
                    try {
                        // Trims the prompt (for example "  red hair " becomes "red hair") and
                        // opens the result page with whatever generateImages returns.
                        ResultRouteAction(showsSystemBackButton, lockCreatedConcept, source, 1)(viewModel.mutex.generateImages(prompt.trim()))
                    } catch (e: CancellationException) {
                        // Rethrowing lets cancellation end the coroutine, for example when the
                        // panel leaves composition, instead of showing the failure toast.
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
    // A dark full-screen column below the status bar, with 16dp between the back icon, the title
    // and each content item.
    Column(
        Modifier.fillMaxSize().background(Color(0xFF1A1B1E)).statusBarsPadding().padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        if (showsSystemBackButton) {
            // The back icon pops the current NavController if one exists; with none, the tap does
            // nothing.
            Image(
                painterResource(R.drawable.login_back), "返回",
                Modifier.padding(top = 12.dp).size(24.dp).clickable { NavigationHelper.currentNavController()?.popBackStack() },
            )
        }
        Text(title, Modifier.padding(top = 32.dp), color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        // Content is emitted straight into the column, so its children share the column's spacing.
        content()
    }
}
