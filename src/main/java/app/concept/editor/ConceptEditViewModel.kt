/*
 * Runs a concept editing form: the UI state sits in one FirstStepState flow and is changed by
 * copy, one-off toasts and saved events go out on eventChannel, and draft data (avatar URL, type,
 * description, mentions) is read from and written back to editorHost. submit drives the order: it
 * may upload a cropped avatar preview, then resolves the avatar URL, then uploads the editor's and
 * the finish step's reference images, and only then edits or creates the concept. Upload helpers
 * pass the URLs they get to editorHost rather than returning them to submit, so later steps
 * re-read the draft. The network and upload services are resolved lazily from the Koin instance
 * that getContext returns.
 */
package app.concept.editor

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import ai.audit.MentionEntity
import apimodels.CondContent2
import apimodels.ConceptRelatedRequest
import apimodels.CreateConceptData
import apimodels.CreateConceptRequest
import apimodels.EditConceptRequest
import app.concept.create.ConceptType
import app.concept.create.Edit
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.config.NetworkService
import app.concept.reference.ConceptReferenceViewModel
import app.context.ContextProvider
import com.evbevio.selroza.features.descriptioneditor.richtext.RichTextElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import app.holder.TaggedHolder
import app.ui4.MessageUi
import app.upload.UploadResult
import app.upload.UploadService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.serializer

/**
 * editorHost holds the draft that every submit step reads, and it receives the uploaded avatar and
 * reference URLs.
 */
class ConceptEditViewModel(internal val editorHost: TaggedHolder) : ViewModel(),
    ContextProvider {
    var model: ConceptType? = null

    /**
     * Resolved from the Koin container on first use, so nothing is looked up until a request is
     * made.
     */
    private val apiClient: NetworkService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        context.get<NetworkService>()
    }

    /**
     * Both lazy services resolve through this Koin instance.
     */
    override fun getContext(): Koin = MessageUi.getKoin()


    private val uploader: UploadService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        context.get<UploadService>()
    }

    internal val uiState = MutableStateFlow(FirstStepState())
    val uiStateFlow: StateFlow<FirstStepState> = uiState.asStateFlow()

    /**
     * Toasts go out with tryEmit, which never suspends; with no collector the event is lost, and
     * when a collector lags and the single buffer slot is full, the extra event is dropped.
     */
    internal val eventChannel = MutableSharedFlow<ConceptEditEvent>(extraBufferCapacity = 1)
    val eventFlow: SharedFlow<ConceptEditEvent> = eventChannel.asSharedFlow()

    private val pendingChannel = MutableSharedFlow<EditorEffect>(extraBufferCapacity = 1)
    val pendingFlow: SharedFlow<EditorEffect> = pendingChannel.asSharedFlow()
    /**
     * Unlike pendingFlow, this hands out the mutable flow itself, so callers can emit effects too.
     */
    val effects: MutableSharedFlow<EditorEffect> get() = pendingChannel

    /** What the description's text field inserts next: a concept picked as a mention (CropLambda 0). */
    val events = MutableSharedFlow<RichTextElement>(extraBufferCapacity = 1)

    /** A pick went in: the mention list closes. */
    fun notifyUpdated() = uiState.update { it.copy(isMentionListPresented = false) }

    /**
     * Only submissionError is cleared; the loading flags stay as they are.
     */
    fun clearMessages() = uiState.update {
        it.copy(
            submissionError = null
        )
    }

    /**
     * Clearing avatarLocalUri makes uploadAvatarFromUri a no-op afterwards; submit uploads this
     * preview bitmap instead. The progress is set to 100 even though nothing has been uploaded
     * yet.
     */
    fun updatePreviewBitmap(bitmap: Bitmap) = uiState.update {
        it.copy(avatarPreview = bitmap, avatarLocalUri = null, uploadProgress = 100, imageToCrop = null)
    }

    /**
     * Clearing referenceImageLocalUri means uploadReferenceImage finds no local file and skips its
     * upload.
     */
    fun setLocalImage(bitmap: Bitmap) = uiState.update {
        it.copy(
            referenceImagePreview = bitmap,
            referenceImageLocalUri = null,
            referenceImageToCrop = null,
            isCustomTypeEditorPresented = false
        )
    }

    fun clearImage() = uiState.update { it.copy(isPickingImage = false) }

    // Returns a usable avatar URL, uploading a local file first when needed.
    suspend fun resolveReferenceImage(): String? {
        // A null URL and a blank one both become "" here.
        val imageUri = editorHost.getDraft().avatarURL?.trim().orEmpty()

        // With no URL yet, the only source left is the local avatar file.
        if (imageUri.isEmpty()) {
            val error = uploadAvatarFromUri()
            if (error != null) {
                eventChannel.tryEmit(ShowToast(error))
                return null
            }
            // Re-reads the host because a successful upload passes the URL to
            // editorHost.setAvatarURL rather than returning it. This is also null when there was no
            // local file to upload.
            return editorHost.getDraft().avatarURL
        }

        // Remote URLs are returned as they are, with no upload.
        if (imageUri.startsWith("http://") || imageUri.startsWith("https://")) {
            return imageUri
        }

        if (imageUri.startsWith("file://") || imageUri.startsWith("/")) {
            val path = if (imageUri.startsWith("file://")) {
                imageUri.removePrefix("file://")
            } else {
                imageUri
            }
            return uploadAvatarFromPath(path)
        }

        // Any other scheme, such as a content URI, is rejected with a toast.
        eventChannel.tryEmit(ShowToast("角色图片地址无效，请重新选择"))
        return null
    }

    /**
     * The form's submission: a cropped avatar not yet uploaded is saved and uploaded, then the
     * avatar, the editor's and the finish step's reference images are resolved; the first failure
     * stops it with its message. Then the concept is edited when the holder carries the one being
     * edited (Edit), else created.
     */
    suspend fun submit(finishStep: ConceptReferenceViewModel) {
        // isCreatingConcept stays true until a branch below or in createConcept or editConcept
        // resets it.
        uiState.update { it.copy(isCreatingConcept = true, submissionError = null) }
        val preview = uiState.value.avatarPreview
        // Only runs when there is no avatar URL but a preview bitmap exists. The bitmap is written
        // to a file on the IO dispatcher, and a successful upload stores its URL in the host,
        // where resolveReferenceImage then finds it.
        if (editorHost.getDraft().avatarURL.isNullOrBlank() && preview != null) {
            val path = withContext(Dispatchers.IO) { BitmapTask(preview, null, 1).invoke(this) }
            if (path != null) uploadAvatarFromPath(path)
        }
        // An empty failure means the step already showed its own message.
        val failure = if (resolveReferenceImage() == null) "" else uploadReferenceImage()
            ?: finishStep.uploadReference().exceptionOrNull()?.let { it.message ?: "参考图上传失败，请重试" }
        // A null failure means all three steps passed. The elvis only covers the else branch, so
        // the finish step's upload runs only after the avatar resolved and the editor's reference
        // upload returned null.
        if (failure != null) {
            // ifEmpty keeps submissionError null when the step already reported the problem
            // itself.
            uiState.update { it.copy(isCreatingConcept = false, submissionError = failure.ifEmpty { null }) }
            if (failure.isNotEmpty()) eventChannel.tryEmit(ShowToast(failure))
            return
        }
        // The holder's third decides the endpoint: an Edit means the existing concept is updated.
        if (editorHost.third is Edit) editConcept() else createConcept()
    }

    suspend fun createConcept() {

        val state = editorHost.getDraft()
        val mode = state.descriptionEntity
        // A blank URL becomes null, so it fails the check below.
        val referenceUrl = state.avatarURL?.trim()?.takeIf { it.isNotEmpty() }
        val sortValue = state.selectedType

        // Both an avatar URL and a selected type are required before a request is built.
        if (referenceUrl.isNullOrEmpty() || sortValue == null) {
            val errorMsg = "创建次元参数异常，请稍后再试"
            uiState.update {
                it.copy(
                    isCreatingConcept = false,
                    submissionError = errorMsg
                )
            }
            eventChannel.tryEmit(ShowToast(errorMsg))
        } else {
            // An empty description is sent as null. Each mention is cast to MentionEntity for its
            // id, and an empty mention list sends no related block.
            val payload = CreateConceptRequest(
                name = state.name.trim(),
                description = mode.description.trim().ifEmpty { null },
                label = null,
                avatar = referenceUrl,
                typeLabel = TaggedHolder.getCues(
                    sortValue,
                    state.trimmedCustomTypeName
                ),
                referImage = editorHost.buildConceptImage(),
                lore = editorHost.buildAccessCode(),
                related = mode.relatedConcepts.map { CondContent2((it as MentionEntity).id) }
                    .takeIf { it.isNotEmpty() }
                    ?.let { ConceptRelatedRequest(it) },
                autoVideo = state.autoVideo
            )

            // The response is decoded as CreateConceptData.
            val output = apiClient.execute(
                HttpRequest2(
                    CreateConceptData.serializer(),
                    HttpMethod2.POST,
                    "/api/app/v1/concept/create",
                    body = payload
                )
            )
            // Toasts use tryEmit, but the saved event below uses emit, which suspends until the
            // event is buffered or delivered.
            when (output) {
                is FailureResult -> {
                    val errorMsg = "创建次元失败: ${output.message}"
                    uiState.update {
                        it.copy(
                            isCreatingConcept = false,
                            submissionError = errorMsg
                        )
                    }
                    eventChannel.tryEmit(ShowToast(errorMsg))
                }

                is ApiSuccess<CreateConceptData?> -> {
                    // The id is null when the response carries no data, and that null is still
                    // stored and sent.
                    val id = output.data?.conceptId
                    uiState.update { it.copy(isCreatingConcept = false, createdConceptId = id) }
                    eventChannel.emit(ConceptSavedEvent(id))
                }
            }
        }
    }

    suspend fun editConcept() {
        // A pending edit (the holder's third) that is not an Edit is treated the same as a missing one.
        val pending = editorHost.third as? Edit
        val state = editorHost.getDraft()
        val sortValue = state.selectedType

        // The same guard as in createConcept, except that the avatar URL is not checked here.
        if (pending == null || sortValue == null) {
            val errorMsg = "编辑次元参数异常，请稍后再试"
            uiState.update {
                it.copy(
                    isCreatingConcept = false,
                    submissionError = errorMsg
                )
            }
            eventChannel.tryEmit(ShowToast(errorMsg))
        } else {
            // The avatar URL is sent untrimmed and may be null, unlike in createConcept.
            val payload = EditConceptRequest(
                conceptId = pending.conceptId,
                avatar = state.avatarURL,
                description = state.descriptionEntity.description.trim().ifEmpty { null },
                related = state.descriptionEntity.relatedConcepts.map { CondContent2((it as MentionEntity).id) }
                    .takeIf { it.isNotEmpty() }
                    ?.let { ConceptRelatedRequest(it) },
                typeLabel = TaggedHolder.getCues(
                    sortValue,
                    state.trimmedCustomTypeName
                ),
                referImage = editorHost.buildConceptImage(),
                lore = editorHost.buildAccessCode()
            )
            // The response body is read as Unit, so nothing from it is used.
            when (
                val output = apiClient.execute(
                    HttpRequest2(
                        Unit.serializer(),
                        HttpMethod2.POST,
                        "/api/app/v1/concept/edit",
                        body = payload
                    )
                )
            ) {
                is FailureResult -> {
                    val errorMsg = "更新次元失败: ${output.message}"
                    uiState.update {
                        it.copy(
                            isCreatingConcept = false,
                            submissionError = errorMsg
                        )
                    }
                    eventChannel.tryEmit(ShowToast(errorMsg))
                }

                is ApiSuccess<Unit?> -> {
                    // The response has no data, so the id comes from the request that was sent.
                    uiState.update { it.copy(isCreatingConcept = false, createdConceptId = payload.conceptId) }
                    eventChannel.emit(ConceptSavedEvent(payload.conceptId))
                }
            }
        }
    }

    /**
     * Returns null both when there was nothing to do and on success; only a failure returns a
     * message. A caller tells these apart by re-reading the draft, as resolveReferenceImage does.
     */
    suspend fun uploadAvatarFromUri(): String? {

        // Skips when an avatar URL already exists or another avatar upload is running.
        if (editorHost.getDraft().avatarURL != null || uiState.value.isUploadingAvatar) {
            return null
        }

        val uri = uiState.value.avatarLocalUri ?: return null

        uiState.update { it.copy(uploadProgress = 0, isUploadingAvatar = true) }

        // The URI's path is used, falling back to the whole URI string when it has none.
        val result = uploader.upload(
            path = uri.path ?: uri.toString(),
            onProgress = { progress ->
                uiState.update { it.copy(uploadProgress = progress.percentage) }
            }
        )

        // Cleared before the result is examined, so both the success and failure branches leave
        // isUploadingAvatar false.
        uiState.update { it.copy(isUploadingAvatar = false) }

        // A success with a null or empty URL counts as a failure.
        return when (result) {
            is UploadResult.Success -> {
                val url = result.data.url
                if (url == null || url.isEmpty()) {
                    uiState.update { it.copy(uploadProgress = null) }
                    "头像上传失败，请重试"
                } else {
                    editorHost.setAvatarURL(url)
                    uiState.update { it.copy(uploadProgress = 100) }
                    null
                }
            }

            is UploadResult.Failure -> {
                uiState.update { it.copy(uploadProgress = null) }
                "头像上传失败: ${result.error}"
            }
        }
    }

    /**
     * Unlike uploadAvatarFromUri, this returns the URL on success and shows its own toast on
     * failure. It returns null both on failure and when an upload is already running.
     */
    suspend fun uploadAvatarFromPath(path: String): String? {

        // An upload already running makes this return null with no toast, and submit then goes on.
        if (uiState.value.isUploadingAvatar) {
            return null
        }

        uiState.update { it.copy(uploadProgress = 0, isUploadingAvatar = true) }

        val result = uploader.upload(
            path = path,
            onProgress = { progress ->
                uiState.update { it.copy(uploadProgress = progress.percentage) }
            }
        )

        uiState.update { it.copy(isUploadingAvatar = false) }

        // Progress ends at 100 on success and null on failure, the same as in uploadAvatarFromUri.
        when (result) {
            is UploadResult.Success -> {
                val url = result.data.url
                if (url == null || url.isEmpty()) {
                    uiState.update { it.copy(uploadProgress = null) }
                    eventChannel.tryEmit(ShowToast("头像上传失败，请重试"))
                    return null
                } else {
                    editorHost.setAvatarURL(url)
                    uiState.update { it.copy(uploadProgress = 100) }
                    return url
                }
            }

            is UploadResult.Failure -> {
                uiState.update { it.copy(uploadProgress = null) }
                eventChannel.tryEmit(ShowToast("头像上传失败: ${result.error}"))
                return null
            }
        }
    }

    /**
     * Returns a message on failure and null both when it skips and when it succeeds, matching how
     * submit chains it.
     */
    suspend fun uploadReferenceImage(): String? {
        // The upload is skipped when reference images are disabled, when a reference URL already
        // exists, or when there is no local file.
        if (!uiState.value.isReferenceImageEnabled) return null
        if (!editorHost.getDraft().referenceURL.isNullOrBlank()) return null
        val uri = uiState.value.referenceImageLocalUri ?: return null
        // The progress callback is empty, so uploadProgress and isUploadingAvatar stay untouched by
        // this upload.
        return when (val result = uploader.upload(uri.path ?: uri.toString()) { }) {
            is UploadResult.Success -> {
                val url = result.data.url
                // An empty URL counts as a failure, and the host is left unchanged.
                if (url.isNullOrEmpty()) return "参考图上传失败，请重试"
                // The URL goes to the host through setPrompt, and setFlag(false) is then called.
                editorHost.setPrompt(url)
                editorHost.setFlag(false)
                null
            }

            is UploadResult.Failure -> "参考图上传失败: ${result.error}"
        }
    }
}
