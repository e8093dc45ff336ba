/*
 * Routes UI actions to view models through one zero-argument callable, chosen by an integer id.
 * The class extends a Kotlin function reference, so the bound receiver given at construction is
 * the view model that each branch casts and acts on. The name and signature only label the
 * reference. On each call, invoke switches on id. Most branches change flags in a view model's
 * state flow with update, emit one-off events through tryEmit, or launch a suspend call in
 * viewModelScope. The secondary constructor serves OnboardingViewModel callers and fills in the
 * label from the id.
 */
package app.character

import apimodels.CreateConceptRequest
import apimodels.ConceptRelatedRequest
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.contributor.MainViewModel
import java.util.regex.Pattern
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.q_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.creation.CreationViewModel
import n7.MainThreadRunnable
import app.persona.PersonaViewModel
import app.onboarding.OnboardingViewModel
import app.onboarding.ShowToastEffect
import app.onboarding.ImageCreationViewModel
import app.onboarding.CharacterCreateViewModel
import app.onboarding.NoneResult
import app.onboarding.ShowToastEvent
import app.onboarding.PickResult
import app.onboarding.ExitConfirmEvent
import app.concept2.SelroZaDetailFeedViewModel
import ai.audit.CreateInfoViewConfiguration
import ai.audit.ConceptSource
import ai.audit.InsertText
import app.compose.core.NavigationHelper
import s3.HashHelper

// Bound function reference to a view-model action; `id` selects which action runs.
class ActionDispatcher(
    arity:Int,
    boundReceiver:Any?,
    owner:Class<*>,
    name:String,
    signature:String,
    flags:Int,
    val id:Int,
):FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit{

    /**
     * Only id 24 gets the dismissImagePreview label, and every other id built here is labelled
     * onDismissAllPhotosSheet. invoke still dispatches on id alone, so id 13 built here runs its
     * preview branch whatever the label says. Arity 0 and flags 0 are passed straight to the
     * superclass.
     */
    constructor(viewModel:OnboardingViewModel, id:Int):this(
        0,
        viewModel,
        OnboardingViewModel::class.java,
        if (id == 24) "dismissImagePreview" else "onDismissAllPhotosSheet",
        if (id == 24) "dismissImagePreview()V" else "onDismissAllPhotosSheet()V",
        0,
        id,
    )

    /**
     * Each id assumes one receiver type, and a receiver of another type throws ClassCastException
     * at the cast. Ids not listed here fall through to loadMore on SelroZaDetailFeedViewModel.
     */
    override fun invoke() {
        when(this.id){
            0->{
                // Id 0 uses no receiver. It reads the activity from NavigationHelper's reference,
                // and if the reference is null or its target is gone, nothing happens.
                val reference = NavigationHelper.activityReference
                val activity = if (reference != null) reference.get() else null
                if (activity != null) {
                    val task = MainThreadRunnable(activity, 11)
                    // Runs the task inline when already on the main thread. Otherwise it hands the
                    // task, with a Handler on the main looper, to HashHelper.post.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        task.invoke()
                    } else {
                        HashHelper.post(task, Handler(Looper.getMainLooper()))
                    }
                }
            }
            1->{
                // Opens the concept only when both the loaded detail and its conceptId are
                // non-null; otherwise the tap does nothing.
                val viewModel = this.receiver as ConceptDetailViewModel
                val conceptDetail = viewModel.uiState.value.conceptDetail
                if (conceptDetail != null) {
                    val conceptId = conceptDetail.conceptId
                    if (conceptId != null) {
                        viewModel.selroZaService.openConcept(conceptId)
                    }
                }
            }
            2->{
                // Clears the keyword and sets page back to 1 before loadData(true), so the reload
                // reads the reset values.
                val viewModel = this.receiver as MainViewModel
                viewModel.keyword = ""
                viewModel.page = 1
                viewModel.loadData(true)
            }
            3->{
                // Runs the same reset-and-reload steps as id 2.
                val viewModel = this.receiver as MainViewModel
                viewModel.keyword = ""
                viewModel.page = 1
                viewModel.loadData(true)
            }
            4->{
                (this.receiver as CreationViewModel).submit()
            }
            5->{
                val viewModel = this.receiver as CreationViewModel
                viewModel.isExpanded.value = !viewModel.isExpanded.value
            }
            6->{
                (this.receiver as CreationViewModel).events.tryEmit(InsertText("@"))
            }
            7->{
                val viewModel = this.receiver as CreationViewModel
                // Ignored while isPublishing is true, so neither the discard dialog nor exit can
                // run during a publish.
                if (!viewModel.isPublishing.value) {
                    val empty = viewModel.currentDraft().mentions.isEmpty()
                    var shouldConfirm = true
                    // a draft holding only a single default attachment needs no confirmation
                    val single = if (empty && viewModel.currentDraft().attachments.size == 1) viewModel.currentDraft().attachments.firstOrNull() else null
                    // A draft with no mentions and exactly one attachment skips confirmation when
                    // that attachment is default. Any other draft goes on to have its text
                    // examined.
                    if (single == null || !single.isDefault) {
                        val text = viewModel.currentDraft().text
                        // strip @{concept_...} / @{user_...} mention tokens before checking for content
                        val pattern = Pattern.compile("@\\{(concept|user)_[^}]+\\}")
                        // Example: the text "@{user_7}  " strips to two spaces, which trim to
                        // empty. shouldConfirm then becomes false and the screen exits directly.
                        val stripped = pattern.matcher(text).replaceAll("")
                        if (stripped.trim().length != 0) {
                            // When real text remains, a new draft always confirms, while edit mode
                            // confirms only when hasEdits is true.
                            if (viewModel.isEditMode) {
                                shouldConfirm = viewModel.hasEdits
                            }
                        } else {
                            shouldConfirm = false
                        }
                    } else {
                        shouldConfirm = false
                    }
                    // Either raises the discard dialog or exits at once, never both in one tap.
                    if (shouldConfirm) {
                        viewModel.showDiscardDialog.value = true
                    } else {
                        viewModel.exit()
                    }
                }
            }
            8->{
                val viewModel = this.receiver as PersonaViewModel
                val value = viewModel.uiState.value
                val description = value.description
                // A blank avatarUrl is replaced by a fixed fallback image address before the
                // request is built.
                val avatarUrl = value.avatarUrl
                val imageUrl = if (avatarUrl.isBlank()) "https://gips2.baidu.com/it/u=195724436,3554684702&fm=3028&app=3028&f=JPEG" else avatarUrl
                // isSubmitting is set and any earlier error is cleared synchronously, before the
                // coroutine starts.
                viewModel.isSubmitting.value = true
                viewModel.errorMessage.value = null
                // The request carries name, image, description and personality, an empty related
                // list, and null in every other slot.
                val request = CreateConceptRequest(value.name, imageUrl, description, value.personality, null, null, null, ConceptRelatedRequest(emptyList()), null)
                viewModel.viewModelScope.launch { viewModel.createConcept(request) }
            }
            9->{
                // this action has no effect
            }
            10->{
                (this.receiver as ImageCreationViewModel).events.tryEmit(PickResult)
            }
            11->{
                val viewModel = this.receiver as OnboardingViewModel
                val state = viewModel.uiState
                // With no preview URLs, a toast event is emitted instead of opening the all-photos
                // sheet.
                if (state.value.previewUrls.isEmpty()) {
                    viewModel.events.tryEmit(ShowToastEvent("\u6682\u65e0\u7167\u7247"))
                } else {
                    state.update { it.copy(showAllPhotosSheet = true) }
                }
            }
            12->{
                (this.receiver as OnboardingViewModel).uiState.update { it.copy(showOptionsSheet = true) }
            }
            13->{
                val viewModel = this.receiver as OnboardingViewModel
                val events = viewModel.events
                val state = viewModel.uiState
                val value = state.value
                // When no preview is ready, a toast is emitted only if the current index is
                // uploading or, failing that, generating. In any other case the tap does nothing.
                val ready = value.hasPreviewImage()
                val index = value.currentIndex
                if (!ready) {
                    if (value.uploadingIndices.contains(index)) {
                        events.tryEmit(ShowToastEvent("\u56fe\u7247\u4e0a\u4f20\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"))
                    } else if (value.generatingIndices.contains(index)) {
                        events.tryEmit(ShowToastEvent("\u56fe\u7247\u751f\u6210\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"))
                    }
                } else {
                    // An index past the end of previewUrls gives null, which falls back to an
                    // empty string and is treated like a blank URL.
                    val url = value.previewUrls.getOrNull(index)?.trim() ?: ""
                    if (url.length == 0) {
                        events.tryEmit(ShowToastEvent("\u8bf7\u5148\u9009\u62e9\u56fe\u7247"))
                    } else {
                        // Opens the preview and records the trimmed URL in one update.
                        state.update { it.copy(showImagePreview = true, previewImageUrl = url) }
                    }
                }
            }
            14->{
                val viewModel = this.receiver as OnboardingViewModel
                val source = viewModel.source
                val events = viewModel.events
                val state = viewModel.uiState
                val value = state.value
                val saving = value.isSaving
                val generating = value.generatingIndices
                val uploading = value.uploadingIndices
                val index = value.currentIndex
                // A save already in progress makes the tap do nothing.
                if (!saving) {
                    if (!value.hasUploadedImage()) {
                        if (uploading.contains(index)) {
                            events.tryEmit(ShowToastEvent("\u56fe\u7247\u4e0a\u4f20\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"))
                        } else if (generating.contains(index)) {
                            events.tryEmit(ShowToastEvent("\u56fe\u7247\u751f\u6210\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"))
                        }
                    } else {
                        // This check uses the uploaded URL at the current index, not the preview
                        // URL. A blank or missing value gives the same uploading or generating
                        // toasts, with a choose-image toast as the last fallback.
                        val url = (value.uploadedUrls.getOrNull(index) ?: "").trim()
                        if (url.length == 0) {
                            if (uploading.contains(index)) {
                                events.tryEmit(ShowToastEvent("\u56fe\u7247\u4e0a\u4f20\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"))
                            } else if (generating.contains(index)) {
                                events.tryEmit(ShowToastEvent("\u56fe\u7247\u751f\u6210\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"))
                            } else {
                                events.tryEmit(ShowToastEvent("\u8bf7\u5148\u9009\u62e9\u56fe\u7247"))
                            }
                        } else {
                            // isSaving is set around the synchronous navigate call and is cleared
                            // right after that call returns.
                            state.update { it.copy(isSaving = true) }
                            Log.d("CharacterImageResultVM", "\ud83d\udccd [CharacterImageResultVM] onTapSave, source=" + source)
                            // Matching ignores case, and any unknown source maps to ONBOARDING.
                            // For example, "Publish" becomes PUBLISH with the publish
                            // configuration, while "settings" gets ONBOARDING and the onboarding
                            // configuration.
                            val lowerSource = source.lowercase()
                            val guideSource = if (lowerSource == "onboarding") {
                                ConceptSource.ONBOARDING
                            } else if (lowerSource == "publish") {
                                ConceptSource.PUBLISH
                            } else {
                                ConceptSource.ONBOARDING
                            }
                            Log.d("CharacterImageResultVM", "\ud83d\udccd [CharacterImageResultVM] guideSource=" + guideSource)
                            val configuration = if (guideSource == ConceptSource.ONBOARDING) CreateInfoViewConfiguration.onboarding else CreateInfoViewConfiguration.publish
                            // buildCreateRoute receives null, the trimmed uploaded URL, the mapped
                            // source and its configuration. NavigationHelper.navigate then takes
                            // the route it returns.
                            NavigationHelper.navigate(viewModel.selroZaService.buildCreateRoute(null, url, guideSource, configuration))
                            state.update { it.copy(isSaving = false) }
                        }
                    }
                }
            }
            15->{
                (this.receiver as OnboardingViewModel).uiState.update { it.copy(showHintDialog = true) }
            }
            16->{
                (this.receiver as OnboardingViewModel).uiState.update { it.copy(showHintDialog = false) }
            }
            17->{
                (this.receiver as OnboardingViewModel).uiState.update { it.copy(showOptionsSheet = false) }
            }
            18->{
                val viewModel = this.receiver as OnboardingViewModel
                // Closes the options sheet, then emits NoneResult.
                viewModel.uiState.update { it.copy(showOptionsSheet = false) }
                viewModel.events.tryEmit(NoneResult)
            }
            19->{
                (this.receiver as OnboardingViewModel).uiState.update { it.copy(showOptionsSheet = false, showConfirmDialog = true) }
            }
            20->{
                (this.receiver as OnboardingViewModel).onTapRegenerate()
            }
            21->{
                (this.receiver as OnboardingViewModel).onTapClose()
            }
            22->{
                (this.receiver as OnboardingViewModel).onTapNext()
            }
            // Makes the same call as id 22.
            23->{
                (this.receiver as OnboardingViewModel).onTapNext()
            }
            24->{
                (this.receiver as OnboardingViewModel).dismissImagePreview()
            }
            25->{
                (this.receiver as OnboardingViewModel).uiState.update { it.copy(showAllPhotosSheet = false) }
            }
            26->{
                val viewModel = this.receiver as CharacterCreateViewModel
                // When q_2.d of the prompt is positive, ExitConfirmEvent is emitted. Otherwise the
                // screen goes back without asking.
                if (q_2.d(viewModel.uiState.value.prompt) > 0) {
                    viewModel.events.tryEmit(ExitConfirmEvent)
                } else {
                    viewModel.navigateBack()
                }
            }
            27->{
                val viewModel = this.receiver as CharacterCreateViewModel
                val state = viewModel.uiState
                val prompt = state.value.prompt.trim()
                // A blank or whitespace-only prompt only shows a toast. A non-blank prompt starts
                // generation unless isGenerating is already true.
                if (prompt.length == 0) {
                    viewModel.events.tryEmit(ShowToastEffect("\u8bf7\u5148\u8f93\u5165\u5f62\u8c61\u7279\u5f81"))
                } else if (!state.value.isGenerating) {
                    // isGenerating is set before the launch, so a repeat tap in the meantime finds
                    // it true and does nothing. generateImage receives the trimmed prompt.
                    state.value = state.value.copy(isGenerating = true)
                    viewModel.viewModelScope.launch { viewModel.generateImage(prompt) }
                }
            }
            28->{
                val viewModel = this.receiver as SelroZaDetailFeedViewModel
                // refresh runs in viewModelScope, so it is cancelled along with the view model.
                viewModel.viewModelScope.launch { viewModel.refresh() }
            }
            else->{
                val viewModel = this.receiver as SelroZaDetailFeedViewModel
                viewModel.viewModelScope.launch { viewModel.loadMore() }
            }
        }
    }
}
