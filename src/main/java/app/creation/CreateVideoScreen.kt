/*
 * Builds the starting concept list and the CreationViewModel once, then edits the view model's
 * formState directly from this page. Picks from the concept sheet go through ConceptSelectAction
 * and come back on conceptEvents as InsertMention. The page's effect turns these into mention
 * markup in the prompt. promptEvents drives the toasts and the exit to the home shell. The text
 * field shows the markup with readable names and turns names back into markup on each edit, so
 * description and relatedConcepts change together.
 */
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
import androidx.compose.runtime.setValue
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ai.audit.InsertMention
import ai.audit.MentionEntity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import app.callbacks2.OneArgCallback
import app.callbacks2.ZeroArgCallback
import app.comment.list.ConceptSelectionSheetKt
import app.comment.list.ConceptSelectionViewModel
import com.evbevio.sharedapi.toConceptDetail
import ai.audit.DescriptionEntity
import app.compose.core.NavigationHelper
import app.model.PublishCreationEntryConfig
import com.evbevio.sharedapi.ConceptSimple
import composebridge.composeIn
import description.parseDescription
import kotlinx.coroutines.launch

/**
 * The creation page (route publish/creation, NavDestinationContent kind 22) on CreationViewModel:
 * the prompt, the concepts it @-mentions (picked in the concept sheet, or given by the entry) and
 * the orientation. Generating is the view model's submitGeneration (at least one concept, at most
 * 2000 characters, AppTask 11 posting the task); once the task is created the page says so and
 * goes back to the home shell, as GenerateResultHandler does. The upload button opens the publish
 * page with a picked video.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateVideoScreen(
    modifier: Modifier = Modifier,
    initialDescription: DescriptionEntity? = null,
    initialConcepts: List<Any?>? = null,
    hideUploadButton: Boolean = false,
    presetConfig: PublishCreationEntryConfig? = null,
    source: String? = null,
    isLandscape: Boolean? = null,
) {
    // Read here so the effect's collectors can show toasts with it.
    val context = LocalContext.current
    // With no keys, this runs only on first composition, so later changes to initialConcepts or
    // presetConfig are ignored. With entry concepts [A id 1, B id 2] and a preset with id 1, the
    // result is [A, B]. distinctBy keeps the first occurrence, so the entry's copy wins. Entries
    // that are not ConceptSimple are dropped.
    val concepts = remember {
        // Null when there is no config or it has no onboarding prompt request; the request's image
        // becomes the avatar.
        val preset = presetConfig?.onboardingVideoPromptRequest?.let { ConceptSimple(conceptId = it.conceptId, name = it.name, avatar = it.image) }
        (initialConcepts.orEmpty().filterIsInstance<ConceptSimple>() + listOfNotNull(preset)).distinctBy { it.conceptId }
    }
    // The factory runs only when the owner's store has no CreationViewModel yet, so arguments from
    // later compositions never reach an existing one.
    val viewModel = viewModel { CreationViewModel(initialDescription, concepts, source, isLandscape, presetConfig) }
    // A snapshot taken at each composition; the text field's onValueChange edits this snapshot.
    val form = viewModel.formState.value
    // True while the concept sheet is shown.
    var picking by remember { mutableStateOf(false) }
    // GetContent gives null on cancel, which does nothing. The uri is encoded so it travels as a
    // single query value.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) NavigationHelper.navigateTo("publish/publish_video?uri=" + Uri.encode(uri.toString()))
    }
    // Keyed on the view model, so both collectors start once and are cancelled together when the
    // page leaves composition.
    LaunchedEffect(viewModel) {
        // A picked concept comes back as InsertMention: its @name joins the prompt.
        launch {
            // Actions other than InsertMention are skipped.
            viewModel.conceptEvents.collect { action ->
                val mention = (action as? InsertMention)?.entity ?: return@collect
                val current = viewModel.formState.value
                // A concept already in relatedConcepts is not added again, so picking it twice
                // leaves the prompt unchanged. Every related entry is cast to MentionEntity.
                if (current.relatedConcepts.none { (it as MentionEntity).id == mention.id }) {
                    // For "cat" and id 7 the result is "cat @{concept_7} ". For "cat " or an empty
                    // prompt no extra space is added. A space always follows the markup.
                    val separator = if (current.description.isEmpty() || current.description.endsWith(" ")) "" else " "
                    // The prompt holds its mentions as markup (what is posted; DraftManager names them back).
                    viewModel.formState.value = current.copy(
                        description = current.description + separator + "@{concept_" + mention.id + "} ",
                        relatedConcepts = current.relatedConcepts + mention,
                    )
                }
            }
        }
        // Runs beside the concept collector, so toasts and navigation do not wait on concept
        // events.
        launch {
            viewModel.promptEvents.collect { event ->
                when (event) {
                    is ShowToast -> Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                    // Matched by equality, not with is, so it is a single object.
                    GenerationStartedEvent -> {
                        Toast.makeText(context, "视频生成中，请前往草稿箱查看", Toast.LENGTH_SHORT).show()
                        // On to the home shell (GenerateResultHandler's openRoute("main")): back to it, or, where the
                        // stack no longer holds it (onboarding cleared it at login), opened afresh.
                        val nav = NavigationHelper.navControllerRef?.get()
                        // popBackStack returns false when "main" is not on the stack. The page
                        // then opens main, and popUpTo(0) inclusive clears the whole stack first.
                        // With no nav controller the comparison is null == false, which is false,
                        // so nothing happens.
                        if (nav?.popBackStack("main", false) == false) nav.navigate("main") { popUpTo(0) { inclusive = true } }
                    }
                }
            }
        }
        // The entry's concepts start the prompt as mentions.
        if (viewModel.formState.value.relatedConcepts.isEmpty()) concepts.forEach { viewModel.addConcept(it.toConceptDetail()) }
    }
    // Dark full-screen column below the status bar, its children 12 dp apart.
    Column(
        modifier = modifier.fillMaxSize().background(Color(0xFF0A0A0A)).statusBarsPadding().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Header: optional back button and title.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // An entry config (onboarding's first video) hides the back button (isCreationBackButtonHidden).
            if (presetConfig == null) {
                // Pops one entry; does nothing when the controller reference is gone.
                IconButton(onClick = { NavigationHelper.navControllerRef?.get()?.popBackStack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = Color.White)
                }
            }
            Text(text = "创建视频", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        }
        // Each edit rewrites both description and relatedConcepts from the displayed text.
        OutlinedTextField(
            // Shown with each @{concept_<id>} as its @name (parseDescription), kept as markup.
            value = parseDescription(form).text,
            onValueChange = { text ->
                // A mention whose @name was deleted from the prompt leaves it.
                val related = form.relatedConcepts.filter { "@" + (it as MentionEntity).name in text }
                viewModel.formState.value = form.copy(
                    description = related.fold(text) { markup, it -> markup.replace("@" + (it as MentionEntity).name, "@{concept_" + it.id + "}") },
                    relatedConcepts = related,
                )
            },
            modifier = Modifier.fillMaxWidth().height(160.dp),
            placeholder = { Text(text = "描述你想生成的视频") },
        )
        // Row with the mention button and the orientation toggle.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Past canAddConcept's limit, the sheet stays closed and a toast names maxConcepts.
            TextButton(onClick = { if (viewModel.canAddConcept()) picking = true else viewModel._promptEvents.tryEmit(ShowToast("最多可 @${viewModel.maxConcepts} 个对象")) }) {
                Text(text = "@ 次元", color = Color(0xFFB5FF00))
            }
            // Flips the view model's state; the label below reads it, so it updates on
            // recomposition.
            TextButton(onClick = { viewModel.isLandscape.value = !viewModel.isLandscape.value }) {
                Text(text = if (viewModel.isLandscape.value) "横屏 16:9" else "竖屏 9:16", color = Color.White)
            }
        }
        // Lists the current mentions, or a hint while there are none.
        Text(
            text = if (form.relatedConcepts.isEmpty()) "需要 @ 至少一个对象" else form.relatedConcepts.joinToString(" ") { "@" + (it as MentionEntity).name },
            color = Color(0xFFB5FF00),
            fontSize = 14.sp,
        )
        // canGenerate sets whether the button is enabled; submitGeneration does the checks and the
        // posting.
        Button(
            onClick = { viewModel.submitGeneration() },
            enabled = viewModel.canGenerate(),
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The label follows isSubmitting while the request is in flight.
            Text(text = if (viewModel.isSubmitting.value) "生成中..." else "生成视频")
        }
        // Hidden when the entry asks for it.
        if (!hideUploadButton) {
            // The picker is limited to video MIME types; the result goes to the launcher's
            // callback above.
            TextButton(onClick = { picker.launch("video/*") }, modifier = Modifier.fillMaxWidth()) {
                Text(text = "上传视频", color = Color.White)
            }
        }
    }
    // Shown only while picking, so closing it removes its content from composition.
    if (picking) {
        // A swipe or outside tap only closes the sheet.
        ModalBottomSheet(onDismissRequest = { picking = false }) {
            // Remembered inside the sheet's content, so each opening of the sheet gets a new
            // selection view model.
            val sheetViewModel = remember { ConceptSelectionViewModel() }
            // Closes the sheet first, then converts the pick to a ConceptDetail for
            // ConceptSelectAction kind 0. A value that is not a ConceptSimple throws on the cast.
            val onSelect = OneArgCallback { picking = false; ConceptSelectAction(viewModel, 0).invoke((it as ConceptSimple).toConceptDetail()) }
            val onDismiss = ZeroArgCallback { picking = false }
            // The second callback is empty, so that sheet event has no effect here.
            ConceptSelectionSheetKt.ConceptSelectionSheet(r1.p_2.of(Modifier.fillMaxWidth()), sheetViewModel, onSelect, OneArgCallback { }, onDismiss, t_2.wrap(currentComposer), 0)
        }
    }
}

/**
 * The compiled form NavDestinationContent calls.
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
    // The wrapper's flags are passed to composeIn; defaults is not read.
    composeIn(composer, changed) {
        // A null modifier becomes Modifier. presetConfig moves to fifth place to match the
        // composable's parameter order.
        CreateVideoScreen(modifier ?: Modifier, initialDescription, initialConcepts, hideUploadButton, presetConfig, source, isLandscape)
    }
}
