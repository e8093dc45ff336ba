/*
 * Holds the state of the create/edit screen for a lore entry and turns handleEvent calls into
 * changes on one TaggedHolder draft, which is shared by the concept editor and the reference-step
 * model. Screen state lives in _state, exposed read-only as state and writable as uiState, while
 * one-shot events such as toasts go out through _events. On construction it starts three
 * EditorCollectJob coroutines and relays the editor's EditorToast effects. In create mode it seeds
 * the title from initialName; in edit mode it launches one detail load. Navigation events build
 * imagegenerator routes from the draft, and submit validates the draft before handing off to the
 * editor.
 */
package app.concept.create

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.compose.runtime.CoroutineTask
import androidx.lifecycle.viewModelScope
import app.compose.core.NavigationHelper
import app.concept.editor.ConceptEditViewModel
import app.concept.editor.EditorToast
import app.config.NetworkService
import app.concept.reference.ConceptReferenceViewModel
import app.context.ContextProvider
import app.holder.TaggedHolder
import app.ui4.MessageUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 创建 / 编辑次元条目的视图模型
 */
class ImageGenViewModel(
    val loreId: String? = null,
    initialName: String? = null
) : ViewModel(), ContextProvider {

    /** 已加载过详情的次元 ID */
    var loadedLoreId: String? = null

    /**
     * The NetworkService is resolved through MessageUi.getKoin() on first access; SYNCHRONIZED
     * makes concurrent first reads share one instance.
     */
    val lazyHelper: Lazy<NetworkService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MessageUi.getKoin().get() }

    val entityStore: TaggedHolder = TaggedHolder(12)
    /**
     * The editor and the reference-step model are built on the same entityStore, so draft changes
     * made through either are what SubmitRequested later validates.
     */
    val entityEditor: ConceptEditViewModel = ConceptEditViewModel(entityStore)
    val stepFinishVm: ConceptReferenceViewModel = ConceptReferenceViewModel(entityStore)

    // 初始表单为空，是否为编辑模式取决于是否传入 loreId
    private val _state = MutableStateFlow(
        CreateInfoUiState(
            CreateInfoFormState(), loreId != null,
            false, false, false, false, 0, null, false, imageToCrop = null, cropPurpose = null,
            isAvatarSheetVisible = false, isReferenceSheetVisible = false, isDescriptionEditing = false,
            isShowingMentionList = false, isLoreEditing = false, isCustomTypeEditorVisible = false
        )
    )
    val state: StateFlow<CreateInfoUiState> = _state.asStateFlow()
    /**
     * uiState is the same flow as state, so writes through it reach state's collectors.
     */
    val uiState: MutableStateFlow<CreateInfoUiState> get() = _state
    internal val uiEvents: MutableSharedFlow<EditorEvent> get() = _events
    /**
     * With no replay but one extra buffer slot, tryEmit can hand over one event without suspending
     * while a collector lags; with no collector at all, the event is dropped.
     */
    private val _events = MutableSharedFlow<EditorEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<EditorEvent> = _events.asSharedFlow()

    /** The avatar's source sheet (album or AI) and the reference image's (DialogOpened / PickerOpened). */
    internal val dialogVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    internal val pickerVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _showReferenceSheet: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** 是否已触发过详情加载 */
    var hydrated = false

    init {
        // The screen's state from the form, the editor, the reference step and the two sheets; the
        // editor's events (its messages, the saved concept); the image generator's results.
        for (variant in 0..2) viewModelScope.launch { EditorCollectJob(this@ImageGenViewModel, variant).invoke(this) }
        // The editor's toast effects are re-emitted as ShowToast on this model's event stream;
        // other effect types are ignored.
        viewModelScope.launch {
            entityEditor.effects.collect { effect -> if (effect is EditorToast) _events.emit(ShowToast(effect.message)) }
        }

        // Only create mode seeds the title; initialName is trimmed, so "  Foo " stores "Foo", and
        // a null or blank name leaves the title unset.
        if (loreId == null) {
            val trimmed = initialName?.trim() ?: ""
            if (trimmed.isNotEmpty()) {
                entityStore.setTitle(trimmed)
            }
        }

        // In init, hydrated is still false and loadedLoreId is still null, so with a loreId the
        // detail load is always launched, once per instance.
        if (loreId != null && !hydrated) {
            hydrated = true
            if (loadedLoreId != loreId) {
                viewModelScope.launch { ConceptDetailLoader(this@ImageGenViewModel, loreId, 2).run() }
            }
        }
    }

    /** 处理用户事件 */
    fun handleEvent(event: ImageGenAction) {
        // Each branch runs synchronously except image picking and submit, which launch coroutines.
        when (event) {
            is UpdateDescriptionEntity ->
                entityStore.setRichDescription(event.entity)
            is UpdateCustomTypeName -> {
                val store = entityStore
                // The name is cut to its first 5 characters, so "abcdefg" stores "abcde"; a
                // non-empty result also selects CUSTOM, while an empty one leaves the type as it
                // is.
                store.state.value = store.state.value.copy(customTypeName = event.name.take(5))
                if (store.getDraft().customTypeName.isNotEmpty()) {
                    store.setType(ConceptType.CUSTOM)
                }
            }
            is UpdateLoreNotes ->
                entityStore.setNotes(event.notes)
            is AutoVideoUpdate -> {
                // The copy and write are skipped when the value already matches.
                if (entityStore.state.value.autoVideo != event.value) {
                    entityStore.state.value = entityStore.state.value.copy(autoVideo = event.value)
                }
            }
            is DialogOpened ->
                dialogVisible.value = true
            is DialogClosed ->
                dialogVisible.value = false
            is AvatarUrlRequested -> {
                val form = entityStore.getDraft()
                // Null or empty fields collapse to "", and only non-empty ones become Uri-encoded
                // query parameters; for example, prompt "a b" alone gives
                // selroza/imagegenerator?imageType=avatar&prompt=a%20b.
                val tId = form.avatarTaskId.takeIf { !it.isNullOrEmpty() } ?: ""
                val prompt = form.avatarPrompt.takeIf { it.isNotEmpty() } ?: ""
                val refUrl = form.avatarReferenceURL.takeIf { !it.isNullOrEmpty() } ?: ""
                // The generated URLs are joined with commas before encoding, so the commas appear
                // as %2C in the route; an empty list gives "" and the parameter is dropped.
                val gen = form.avatarGeneratedImageURLs.joinToString(",")
                val route = buildString {
                    append("selroza/imagegenerator?imageType=avatar")
                    if (tId.isNotEmpty()) append("&taskId=${Uri.encode(tId)}")
                    if (prompt.isNotEmpty()) append("&prompt=${Uri.encode(prompt)}")
                    if (refUrl.isNotEmpty()) append("&referenceURL=${Uri.encode(refUrl)}")
                    if (gen.isNotEmpty()) append("&generatedImages=${Uri.encode(gen)}")
                }
                NavigationHelper.navigateTo(route)
            }
            is PickerOpened ->
                pickerVisible.value = true
            is PickerClosed ->
                pickerVisible.value = false
            is ReferenceUrlRequested -> {
                // Builds the same route shape as the avatar branch, but from the image* fields and
                // with imageType=reference.
                val form = entityStore.getDraft()
                val tId = form.imageTaskId.takeIf { !it.isNullOrEmpty() } ?: ""
                val prompt = form.imagePrompt.takeIf { it.isNotEmpty() } ?: ""
                val refUrl = form.imageReferenceURL.takeIf { !it.isNullOrEmpty() } ?: ""
                val gen = form.imageGeneratedImageURLs.joinToString(",")
                val route = buildString {
                    append("selroza/imagegenerator?imageType=reference")
                    if (tId.isNotEmpty()) append("&taskId=${Uri.encode(tId)}")
                    if (prompt.isNotEmpty()) append("&prompt=${Uri.encode(prompt)}")
                    if (refUrl.isNotEmpty()) append("&referenceURL=${Uri.encode(refUrl)}")
                    if (gen.isNotEmpty()) append("&generatedImages=${Uri.encode(gen)}")
                }
                NavigationHelper.navigateTo(route)
            }
            is OnImagePicked ->
                viewModelScope.launch(block = CoroutineTask(this@ImageGenViewModel, event.uri, event.purpose, null, 16) as suspend CoroutineScope.() -> Unit)
            is OnCropComplete -> {
                // An avatar crop becomes the editor's preview bitmap; a reference crop goes to one
                // of two models, depending on the editor flag.
                when (event.purpose) {
                    CropPurpose.AVATAR ->
                        entityEditor.updatePreviewBitmap(event.bitmap)
                    CropPurpose.REFERENCE ->
                        // 编辑已有参考图时交给编辑模型，否则交给完成步骤模型
                        if (entityEditor.uiStateFlow.value.isReferenceImageEnabled) {
                            entityEditor.setLocalImage(event.bitmap)
                        } else {
                            stepFinishVm.onBitmapSelected(event.bitmap)
                        }
                }
            }
            is ResetRequested -> {
                // This clears both pending crop images and the picking flag in the editor, plus
                // the reference step's selected image; the second copy reads the value the first
                // one wrote.
                val editState = entityEditor.uiState
                editState.value = editState.value.copy(imageToCrop = null, referenceImageToCrop = null)
                editState.value = editState.value.copy(isPickingImage = false)
                stepFinishVm.selectedImage.value = null
            }
            is ConfirmTypeName -> {
                val store = entityStore
                // An empty custom name only emits a toast and returns, leaving the type and the
                // editor sheet unchanged.
                if (store.getDraft().customTypeName.isEmpty()) {
                    _events.tryEmit(ShowToast("\u8bf7\u5148\u8f93\u5165\u5176\u5b83\u7c7b\u578b\u540d\u79f0"))
                    return
                }
                store.setType(ConceptType.CUSTOM)
                val editState = entityEditor.uiState
                editState.value = editState.value.copy(isCustomTypeEditorPresented = false)
                // model records the type set here; CancelCustomTypeAction reads it back to decide
                // what to restore.
                entityEditor.model = ConceptType.CUSTOM
            }
            is CancelCustomTypeAction -> {
                val editState = entityEditor.uiState
                editState.value = editState.value.copy(isCustomTypeEditorPresented = false)
                val store = entityStore
                // The type is rolled back only when the name is empty: a remembered non-CUSTOM
                // type is restored, otherwise the selection is cleared; for example, model =
                // CUSTOM with an empty name leaves selectedType null.
                if (store.getDraft().customTypeName.isEmpty()) {
                    val last = entityEditor.model
                    if (last != null && last != ConceptType.CUSTOM) {
                        store.setType(last)
                    } else {
                        store.state.value = store.state.value.copy(selectedType = null)
                    }
                }
                // model is reset on every cancel, so a later cancel has nothing to restore.
                entityEditor.model = null
            }
            is SubmitRequested -> {
                val form = entityStore.getDraft()
                val editState = entityEditor.uiState
                // Checks run in order and the first failure wins: avatar (preview or saved URL),
                // then name, type and description; a form with an avatar but an empty name yields
                // the second message.
                val error = when {
                    editState.value.avatarPreview == null && form.avatarURL == null ->
                        "\u8bf7\u5148\u6dfb\u52a0\u6b21\u5143\u5934\u50cf"
                    form.name.isEmpty() -> "\u8bf7\u586b\u5199\u6b21\u5143\u540d\u79f0"
                    form.selectedType == null -> "\u8bf7\u9009\u62e9\u6b21\u5143\u7c7b\u578b"
                    form.descriptionEntity.description.isEmpty() -> "\u8bf7\u586b\u5199\u6b21\u5143\u63cf\u8ff0"
                    else -> null
                }
                if (error != null) {
                    editState.value = editState.value.copy(submissionError = error)
                    // The error is both stored on the editor state and emitted as an EditorToast,
                    // which the init collector relays as ShowToast.
                    entityEditor.effects.tryEmit(EditorToast(error))
                    return
                }
                // While a creation, an avatar upload or a reference upload is in progress, the
                // request does nothing, so only one submission runs at a time.
                if (editState.value.isCreatingConcept || editState.value.isUploadingAvatar || stepFinishVm.state.value.isUploadingReference) return
                // Submit runs in the editor's own viewModelScope and receives stepFinishVm.
                entityEditor.viewModelScope.launch { entityEditor.submit(stepFinishVm) }
            }
            is BackRequested -> {
                // With no live nav controller, either because the reference is null or was
                // cleared, back does nothing.
                val navController = NavigationHelper.navControllerRef?.get()
                if (navController != null) {
                    val popBack = { navController.popBackStack() }
                    // 导航操作必须在主线程执行
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        popBack()
                    } else {
                        // Off the main thread, the pop is posted to the main looper and runs
                        // later; this call does not wait for it.
                        Handler(Looper.getMainLooper()).post { popBack() }
                    }
                }
            }
        }
    }
}
