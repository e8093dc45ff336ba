/*
 * Builds the concept create/edit form. renderEditorScreen fills in default arguments and hands
 * them to EditorForm. EditorForm reads the view model's state flows on each recomposition, and an
 * effect keyed on the model forwards the model's events to a CreateInfoSubmitter. User input goes
 * back to the model as handleEvent calls, ActionDispatcher or FeedSceneTask invocations, or
 * entityStore setters. Inside one Box, the scrolling form column comes first, and the source
 * sheets, the name sheet, the custom type dialog and the crop dialog come after it, so they are
 * drawn over it.
 */
@file:JvmName("EditorScreen")

package app.editor

import ai.audit.ConceptSource
import ai.audit.CreateInfoViewConfiguration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.concept.create.ActionDispatcher
import app.concept.create.BackRequested
import app.concept.create.CreateInfoDialogContent
import app.concept.create.CharacterEditorKt
import app.concept.create.ConceptType
import app.concept.create.CreateInfoSubmitter
import app.concept.create.CropPurpose
import app.concept.create.ImageGenViewModel
import app.concept.create.LaunchAction
import app.concept.create.OnCropComplete
import app.concept.create.ResetRequested
import app.concept.create.UpdateCustomTypeName
import app.concept.create.UpdateDescriptionEntity
import app.concept.create.UpdateLoreNotes
import app.concept.editor.FeedSceneTask
import app.concept.sync.ProfileService
import app.draft.PublishServiceImpl
import app.media.picker.rememberPickerState
import app.selroza.service.SelroZaServiceImpl
import app.ui2.ReferenceSection
import app.ui2.TextInputField
import app.ui2.TitleWithRequiredMark
import com.evbevio.zaoci.R
import composebridge.composeIn
import org.koin.core.context.GlobalContext

/**
 * Route selroza/createinfo (ComposeDestination kind 4): the concept create/edit form on
 * [ImageGenViewModel] (edit mode when [conceptId] is given), written from its callers over the
 * first commit's pieces: the avatar's and the reference image's source sheets
 * (CharacterEditorKt.showBottomSheet: album through LaunchAction, AI through the image generator),
 * the crop page (showCropDialog), the type chips (ActionDispatcher 5, FeedSceneTask 1 and 0 with
 * the custom type's input dialog), 创建/保存 (ActionDispatcher 7), and the view model's events
 * handed to CreateInfoSubmitter (toast, then back, own profile or, from onboarding, create video).
 * [initialAvatarUrl] (the onboarding result's image) is the avatar of a new form. The sections are
 * the first commit's form widgets (app.ui2: ReferenceSection, TitleWithRequiredMark,
 * TextInputField) as [configuration] sets them up (titles, placeholders, whether the avatar is
 * picked, the type section and the other-image toggle show); none given is DEFAULT.
 */
fun renderEditorScreen(
    conceptId: String?,
    initialAvatarUrl: String?,
    source: ConceptSource?,
    configuration: CreateInfoViewConfiguration?,
    modifier: Modifier?,
    viewModel: ImageGenViewModel?,
    composer: Composer,
    changed: Int,
) = composeIn(composer, changed) {
    // A null configuration becomes DEFAULT and a null modifier becomes a bare Modifier. With no
    // view model passed, one is taken from the owner under the key "createinfo_$conceptId", so
    // each concept id gets its own instance. A null id gives the key "createinfo_null", which
    // every new form shares.
    EditorForm(
        conceptId, initialAvatarUrl, source, configuration ?: CreateInfoViewConfiguration.DEFAULT, modifier ?: Modifier,
        viewModel ?: viewModel(key = "createinfo_$conceptId") { ImageGenViewModel(conceptId) },
    )
}

@Composable
private fun EditorForm(conceptId: String?, initialAvatarUrl: String?, source: ConceptSource?, configuration: CreateInfoViewConfiguration, modifier: Modifier, model: ImageGenViewModel) {
    // Both flows are read through collectAsState, so any change to the form state or the editor's
    // preview state recomposes the whole form.
    val state by model.state.collectAsState()
    val editor by model.entityEditor.uiStateFlow.collectAsState()
    val form = state.formState
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val picker = rememberPickerState(0, t_2.wrap(currentComposer))
    // The effect is keyed on the model, so switching to another model cancels it and starts again
    // with a new submitter.
    LaunchedEffect(model) {
        // The initial avatar is written only when it is non-empty and the form has no avatar yet.
        // An edit form's existing avatar, or one already picked, is therefore kept. The check
        // reads model.state.value at that moment rather than the collected snapshot.
        if (!initialAvatarUrl.isNullOrEmpty() && model.state.value.formState.avatarURL == null) model.entityStore.setAvatarURL(initialAvatarUrl)
        val koin = GlobalContext.get()
        // conceptId != null is passed as the edit-mode flag. The three services are looked up from
        // Koin once per run of the effect.
        val submitter = CreateInfoSubmitter(context, conceptId != null, source, initialAvatarUrl, koin.get<PublishServiceImpl>(), koin.get<ProfileService>(), koin.get<SelroZaServiceImpl>())
        model.events.collect { submitter.submit(it) }
    }
    // The name is edited in its sheet (CreateInfoDialogContent): 完成 takes the draft, 取消 drops it.
    var nameSheet by remember { mutableStateOf(false) }
    // The draft is copied from form.name each time the name row is tapped. Only the sheet's
    // confirm callback writes it to the model through setTitle, so dismissing the sheet leaves the
    // title unchanged.
    var nameDraft by remember { mutableStateOf("") }
    val nameFocus = remember { w1.u_2() }
    // Children of a Box are drawn in order, so the sheets and dialogs declared after the column
    // appear above it.
    Box(modifier.fillMaxSize().background(Color(0xFF141417))) {
        Column(
            Modifier.fillMaxSize().statusBarsPadding().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The back arrow does not pop navigation itself; it sends BackRequested, and the model
            // decides what happens next.
            Image(
                painterResource(R.drawable.login_back), "返回",
                Modifier.padding(top = 12.dp).size(24.dp).clickable { model.handleEvent(BackRequested) },
            )
            Text(if (state.isEditingMode) "编辑次元" else "创建次元", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            // The avatar and, when the configuration offers it, another image for the video
            // (useAvatarAsReference off); onboarding's avatar is not picked again.
            val reference = editor.referenceImagePreview ?: model.stepFinishVm.state.collectAsState().value.referencePreview
            // The toggle's value and its callback are both inverted. The toggle shows
            // !useAvatarAsReference and writes setFlag(!it). Example: turning the toggle on (it =
            // true) calls setFlag(false), and the toggle then reads !false = true.
            ReferenceSection(
                editor.avatarPreview, form.avatarURL, !form.useAvatarAsReference, reference, form.referenceURL,
                { ActionDispatcher(model, 3).invoke() }, { ActionDispatcher(model, 4).invoke() }, { model.entityStore.setFlag(!it) },
                configuration.showsUseOtherImageForVideoToggle, configuration.isAvatarPickerEnabled,
            )
            TitleWithRequiredMark(configuration.roleNameSectionTitle, true)
            // The name is shown as clickable text, not as an input field. When the name is empty,
            // it shows the configured placeholder, or "请输入" followed by the section title, in
            // grey.
            Text(
                form.name.ifEmpty { configuration.roleNamePlaceholder ?: "请输入${configuration.roleNameSectionTitle}" },
                Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(Color(0xFF2E2F33))
                    .clickable { nameDraft = form.name; nameSheet = true }.padding(16.dp),
                color = if (form.name.isEmpty()) Color(0xFF8F8F8F) else Color.White, fontSize = 16.sp,
            )
            // The chips are shown only when the configuration enables the type section. Each chip
            // counts as selected when form.selectedType matches its type.
            if (configuration.showsConceptTypeSection) {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    TypeChip("角色", form.selectedType == ConceptType.CHARACTER) { ActionDispatcher(model, 5).invoke() }
                    TypeChip("世界", form.selectedType == ConceptType.WORLD) { FeedSceneTask(model.entityEditor, 1).invoke() }
                    // The custom chip's label is the custom type name, or "其它" while that name is
                    // empty.
                    TypeChip(form.customTypeName.ifEmpty { "其它" }, form.selectedType == ConceptType.CUSTOM) { FeedSceneTask(model.entityEditor, 0).invoke() }
                }
            }
            TitleWithRequiredMark(configuration.roleDescriptionSectionTitle, true)
            // Only the description field is replaced, through a copy, so the rest of
            // descriptionEntity is carried over unchanged.
            TextInputField(
                form.descriptionEntity.description, true, configuration.roleDescriptionPlaceholder,
                { model.handleEvent(UpdateDescriptionEntity(form.descriptionEntity.copy(description = it))) },
            )
            // The lore the concept is sent with (CreateConceptRequest.lore), at most 500 characters.
            TitleWithRequiredMark(configuration.roleSettingSectionTitle, false)
            TextInputField(form.loreNotes, true, configuration.roleSettingPlaceholder, { model.handleEvent(UpdateLoreNotes(it)) })
            // The button is disabled while state.isSubmitting is set, so a second tap cannot send
            // another submit while one is running.
            Button({ ActionDispatcher(model, 7).invoke() }, Modifier.fillMaxWidth().padding(bottom = 24.dp), enabled = !state.isSubmitting) {
                Text(if (state.isEditingMode) "保存" else "创建")
            }
        }
        // The avatar's and the reference image's source sheets.
        SourceSheet(state.isAvatarSheetVisible, ActionDispatcher(model, 9), LaunchAction(model, scope, picker, context, 0), ActionDispatcher(model, 6))
        SourceSheet(state.isReferenceSheetVisible, ActionDispatcher(model, 11), LaunchAction(model, scope, picker, context, 1), ActionDispatcher(model, 10))
        // The name sheet's visibility is held locally rather than in the model, and dismissing it
        // only clears that local flag.
        CharacterEditorKt.showBottomSheet(
            nameSheet, { nameSheet = false },
            l1.e_2(CreateInfoDialogContent("次元名称", { model.entityStore.setTitle(nameDraft) }, nameDraft, { it: String -> nameDraft = it }, "请输入次元名称", nameFocus), 0x4e4d, true),
            currentComposer, 0,
        )
        // Every keystroke goes straight to the model as UpdateCustomTypeName, so the field always
        // shows form.customTypeName.
        CharacterEditorKt.showInputDialog(
            state.isCustomTypeEditorVisible, "其它类型", form.customTypeName, "最多5个字",
            { name: String -> model.handleEvent(UpdateCustomTypeName(name)) }, form.customTypeName.isNotBlank(),
            ActionDispatcher(model, 2), ActionDispatcher(model, 0), currentComposer, 0,
        )
        // Copying the two values into locals lets the null check smart-cast them. The crop dialog
        // is shown only when both an image and a purpose are set.
        val toCrop = state.imageToCrop
        val purpose = state.cropPurpose
        if (toCrop != null && purpose != null) {
            // The purpose passed with OnCropComplete is the value captured in this composition.
            // ResetRequested is sent after it, in that order.
            CharacterEditorKt.showCropDialog(
                toCrop,
                { cropped: android.graphics.Bitmap -> model.handleEvent(OnCropComplete(cropped, purpose)); model.handleEvent(ResetRequested) },
                ActionDispatcher(model, 8), Modifier, t_2.wrap(currentComposer), 0,
            )
        }
    }
}

/**
 * Selected chips swap their colours: white background with dark text instead of a grey background
 * with white text.
 */
@Composable
private fun TypeChip(label: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        label,
        Modifier.clip(RoundedCornerShape(16.dp)).background(if (selected) Color.White else Color(0xFF2E2F33))
            .border(1.dp, if (selected) Color.White else Color(0xFF525252), RoundedCornerShape(16.dp))
            .clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 6.dp),
        color = if (selected) Color(0xFF141417) else Color.White, fontSize = 14.sp,
    )
}

/** A source sheet: 从相册选择 ([fromAlbum]) or AI生成 ([fromAi]); [onDismiss] closes it. */
@Composable
private fun SourceSheet(visible: Boolean, onDismiss: () -> Any?, fromAlbum: () -> Any?, fromAi: () -> Any?) {
    // The sheet content is remembered and rebuilt only when fromAlbum or fromAi compares unequal
    // to the previous value.
    val content = remember(fromAlbum, fromAi) {
        l1.e_2({ _: Any?, composer: t_2, changed: Int ->
            composeIn(composer, changed) {
                // The two rows come in a fixed order, album first, and each row runs its own
                // action when tapped.
                for ((label, action) in listOf("从相册选择" to fromAlbum, "AI生成" to fromAi)) {
                    Text(label, Modifier.fillMaxWidth().clickable { action() }.padding(16.dp), color = Color.White, fontSize = 16.sp)
                }
            }
        }, 0x5eed, true)
    }
    CharacterEditorKt.showBottomSheet(visible, onDismiss, content, currentComposer, 0)
}
