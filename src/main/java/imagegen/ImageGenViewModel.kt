/*
 * Drives the image generation screen. Its state lives in one StateFlow, and one-off effects such
 * as toasts and permission-gated downloads go out through a SharedFlow; most screen actions pass
 * through handleIntent. Generating posts a create-task request, stores the returned task id and
 * hands polling to VideoTaskPoller in viewModelScope, and a task id given at construction resumes
 * polling at once. A picked reference image uploads straight away, and generation waits until that
 * upload has a URL. After most state changes, submitGenerateRequest publishes a snapshot to
 * ImageGenModule.results so the editor can reopen the same task, prompt and images.
 */
package imagegen

import app.login2.LoginRepository

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import apimodels.CreateImageTaskData
import apimodels.CreateImageTaskRequest

import app.media2.MediaAccessChecker
import app.media2.MediaSource
import app.upload.UploadResult
import app.upload.UploadService

import com.evbevio.zaoci.Video3Application

import failure.Failed
import failure.PermissionDenied
import failure.SaveSuccess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.platform.PlatformHelper

import app.config.ApiClientHolder
import app.config.HttpRequest2
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

import text.PromptText

import tracking.ActivityTracker

/**
 * initialTaskId seeds currentTaskId, and the other arguments seed the first view state; the
 * no-argument constructor passes a reference type with no task and nothing generated.
 */
class ImageGenViewModel(
    internal val imageType: ImageType,
    private val initialTaskId: String?,
    initialPrompt: String,
    referenceImageUrl: String?,
    initialGeneratedImages: List<String>
) : ViewModel(), KoinComponent {

    internal val apiService: ApiClientHolder by inject()
    private val loginState: LoginRepository by inject()
    /**
     * This is the repository that loadTask and createImageTask read the login state from.
     */
    private val accountManager: LoginRepository by inject()

    /**
     * isGenerating starts true only when a task id was given, because init then resumes polling
     * it; the primary action title depends on imageType.
     */
    internal val _uiState = MutableStateFlow(
        ImageGeneratorViewState(
            prompt = initialPrompt,
            generatedImages = initialGeneratedImages.map { ImageGeneratorGeneratedImage(it) },
            primaryActionTitle = if (imageType == ImageType.AVATAR) "作为次元头像" else "作为视频生成参考图",
            referenceImageURL = referenceImageUrl,
            isGenerating = initialTaskId != null
        )
    )
    val uiState: StateFlow<ImageGeneratorViewState> = _uiState.asStateFlow()
    /**
     * With one buffered slot, tryEmit can hand over one effect while the collector in handleEvents
     * is still busy, and a further tryEmit before it drains is dropped; emit suspends instead.
     * Effects sent while nothing collects are lost, since there is no replay.
     */
    internal val _effect = MutableSharedFlow<ImageEffect>(extraBufferCapacity = 1)
    val effect: SharedFlow<ImageEffect> = _effect.asSharedFlow()
    /**
     * Set from initialTaskId and replaced with each task createImageTask gets back; it is included
     * in every published snapshot.
     */
    internal var currentTaskId: String? = initialTaskId
    /**
     * Holds at most one running poll: loadTask skips when it is active, and createImageTask and
     * restartGeneration cancel it before starting over.
     */
    internal var pollingJob: Job? = null

    /** The generation a new prompt started (MultiBodySuspendLambda 8 cancels it before the next one). */
    internal var generateJob: Job? = null

    constructor() : this(ImageType.REFERENCE, null, "", null, emptyList())

    /**
     * Polling starts here, so initialize() finds pollingJob active and does not start a second
     * poll.
     */
    init {
        if (currentTaskId != null) {
            loadTask()
        }
    }

    /** The generator screen's calls under their own names, each handed to handleIntent. */
    fun updatePrompt(prompt: String) = handleIntent(UpdatePrompt(prompt))
    fun removeReferenceImage() = handleIntent(ImageEvent.ClearReferenceImage)
    fun generate() = handleIntent(ImageEvent.GenerateClicked)
    fun selectImage(image: ImageGeneratorGeneratedImage) = handleIntent(ImageSelected(image.id))
    fun onOptionClick() = handleIntent(ImageEvent.DraftSaveState)
    /** Saves the selected image to the album (nothing selected does nothing). */
    fun saveSelectedImage() {
        val state = _uiState.value
        // If no image matches selectedImageId, including when it is null, the call does nothing.
        state.generatedImages.firstOrNull { it.id == state.selectedImageId }?.let { handleIntent(DownloadImage(it)) }
    }
    fun onDialogConfirm() = handleIntent(ImageEvent.SliderState)
    fun onDialogDismiss() = handleIntent(ImageEvent.DismissRegenerateConfirm)
    fun onBackClick() = handleIntent(ImageEvent.InitListener)
    /** The screen's start: resumes polling the task it was opened with (loadTask skips a running poll). */
    fun initialize() = loadTask()

    /**
     * Runs while the screen is shown: toasts go to [context], and a download first asks for the
     * write permission through [permissionState] (nothing is saved when it is refused).
     */
    suspend fun handleEvents(context: Context, permissionState: MediaAccessChecker) {
        // This suspends for as long as the caller's coroutine lives; without this collector no
        // toast is shown and no download starts.
        effect.collect { effect ->
            when (effect) {
                is ShowToast -> Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
                is RequestPermissionAndDownload -> if (permissionState.ensureMediaAccess()) {
                    handleIntent(DownloadImageWithPermission(effect.downloadUrl))
                }
            }
        }
    }

    /** While the screen is shown, each change of the images or of the generating flag is handed on to the editor. */
    suspend fun observeGeneration() {
        // Only images and the generating flag are compared, so prompt edits don't trigger here;
        // StateFlow hands over its current value first, so collecting publishes once straight
        // away. For example, isGenerating going from true to false publishes again.
        uiState.map { it.generatedImages to it.isGenerating }.distinctUntilChanged().collect { submitGenerateRequest() }
    }

    /** The screen left: the editor keeps the last state (task, prompt, images) to reopen it with. */
    fun onScreenDisposed() = submitGenerateRequest()

    /** Lets the user pick a reference image; its bitmap is shown while it uploads. Nothing picked, or no image, does nothing. */
    fun pickReferenceImage(scope: CoroutineScope, picker: MediaSource, context: Context) {
        scope.launch {
            val uri = picker.getMediaData()?.uri ?: return@launch
            // The decode runs on the IO dispatcher; a null stream or a bitmap that fails to decode
            // ends the launch without changing state.
            val bitmap = withContext(Dispatchers.IO) {
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            } ?: return@launch
            handleIntent(OnReferenceImagePicked(uri, bitmap))
        }
    }

    /** Removes one generated image; a removed selection disables the primary action again. */
    fun deleteImage(image: ImageGeneratorGeneratedImage) {
        val state = _uiState.value
        val wasSelected = state.selectedImageId == image.id
        // For example, deleting the selected image A clears the selection and disables the action,
        // while deleting B with A selected leaves both as they were.
        _uiState.value = state.copy(
            generatedImages = state.generatedImages.filter { it.id != image.id },
            selectedImageId = if (wasSelected) null else state.selectedImageId,
            isPrimaryActionEnabled = state.isPrimaryActionEnabled && !wasSelected
        )
        submitGenerateRequest()
    }

    fun handleIntent(intent: ImageEvent) {
        when (intent) {
            is UpdatePrompt -> {
                // The prompt is normalized against the state's promptLimit before it is stored.
                val result = PromptText.normalize(_uiState.value.promptLimit, intent.prompt)
                _uiState.value = _uiState.value.copy(prompt = result)
                submitGenerateRequest()
            }

            ImageEvent.ClearReferenceImage -> {
                // Clearing the local URI also makes a running upload drop its result, because of
                // the check after upload.
                _uiState.value = _uiState.value.copy(
                    referenceImageURL = null,
                    referencePreview = null,
                    referenceLocalUri = null,
                    isReferenceUploading = false,
                    referenceUploadError = null,
                    referenceUploadProgress = null
                )
                submitGenerateRequest()
            }

            is OnReferenceImagePicked -> {
                val uri = intent.uri
                val bitmap = intent.bitmap
                // The preview shows at once while referenceImageURL stays null until the upload
                // succeeds; GenerateClicked refuses while isReferenceUploading is true.
                _uiState.value = _uiState.value.copy(
                    referenceImageURL = null,
                    referencePreview = bitmap,
                    referenceLocalUri = uri,
                    isReferenceUploading = true,
                    referenceUploadError = null,
                    referenceUploadProgress = null
                )
                viewModelScope.launch {
                    val result = get<UploadService>().upload(uri.toString(), null)
                    // The image was cleared or replaced while this upload ran.
                    if (_uiState.value.referenceLocalUri != uri) return@launch
                    when (result) {
                        is UploadResult.Success -> {
                            _uiState.value = _uiState.value.copy(referenceImageURL = result.data.url, isReferenceUploading = false)
                        }
                        is UploadResult.Failure -> {
                            // Clearing the preview lets GenerateClicked go on without a reference
                            // instead of blocking on a missing URL.
                            _uiState.value = _uiState.value.copy(referencePreview = null, referenceLocalUri = null, isReferenceUploading = false)
                            _effect.emit(ShowToast("图片上传失败: ${result.error}"))
                        }
                    }
                }
            }

            ImageEvent.GenerateClicked -> {
                val state = _uiState.value
                // The upload checks apply only when a preview exists; with no reference picked,
                // generation proceeds.
                if (state.referencePreview != null) {
                    if (state.isReferenceUploading) {
                        _effect.tryEmit(ShowToast("图片尚未上传完成"))
                        return
                    }
                    if (state.referenceImageURL == null) {
                        _effect.tryEmit(ShowToast("图片上传失败，请重新选择"))
                        return
                    }
                }
                // When images already exist, only the confirm dialog opens; confirming arrives as
                // SliderState, which then restarts.
                if (state.generatedImages.isNotEmpty()) {
                    _uiState.value = _uiState.value.copy(showRegenerateConfirm = true)
                    return
                }
                restartGeneration()
            }

            ImageEvent.SliderState -> {
                _uiState.value = _uiState.value.copy(showRegenerateConfirm = false)
                restartGeneration()
            }

            ImageEvent.DismissRegenerateConfirm -> {
                _uiState.value = _uiState.value.copy(showRegenerateConfirm = false)
            }

            is ImageSelected -> {
                // Selecting swaps the title to the use-image text and enables the primary action,
                // whichever image type this is.
                _uiState.value = _uiState.value.copy(
                    primaryActionTitle = "使用此图片",
                    isPrimaryActionEnabled = true,
                    selectedImageId = intent.imageId
                )
            }

            is DownloadImage -> {
                val url = intent.image.previewURL
                if (url != null) {
                    // The preview URL and a mode number are passed to GenerateImageContinuation;
                    // an image with no preview URL is ignored.
                    viewModelScope.launch(block = GenerateImageContinuation(this, url, 0))
                }
            }

            is DownloadImageWithPermission -> {
                viewModelScope.launch(block = GenerateImageContinuation(this, intent.downloadUrl, 2))
            }

            ImageEvent.DraftSaveState -> {
                val currentState = _uiState.value
                // Each missing step (no selection, a stale id, no preview URL) ends the action
                // silently.
                val selectedId = currentState.selectedImageId ?: return
                val selectedImage = currentState.generatedImages.firstOrNull { it.id == selectedId } ?: return
                val finalUrl = selectedImage.previewURL ?: return
                viewModelScope.launch(block = GenerateImageContinuation(this, finalUrl, 1))
            }

            ImageEvent.InitListener -> {
                // Nothing happens if no current activity is tracked or its reference has been
                // cleared.
                val activity = ActivityTracker.currentActivity?.get()
                if (activity != null) {
                    val finishActivity = { activity.finish() }
                    // Runs on the main thread, posting there when called from elsewhere.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        finishActivity()
                    } else {
                        Handler(Looper.getMainLooper()).post { finishActivity() }
                    }
                }
            }
        }
    }

    /**
     * Publishes a snapshot of the current task, prompt, reference and images (their preview URLs).
     * tryEmit never suspends, and its result is ignored.
     */
    fun submitGenerateRequest() {
        val currentState = _uiState.value
        // The images are copied into a new ArrayList, so the snapshot keeps its own list object.
        ImageGenModule.results.tryEmit(
            StateChange(
                imageType,
                currentTaskId,
                currentState.prompt,
                currentState.referenceImageURL,
                ArrayList(currentState.generatedImages)
            )
        )
    }

    private fun loadTask() {
        val taskId = currentTaskId
        // Returning early here stops a second concurrent poll for the same screen.
        if (taskId == null || pollingJob?.isActive == true) return

        val loginState = accountManager.getLoginState()
        // If there is no login or the token is empty, the spinner is cleared and no polling
        // starts.
        if (!loginState.isLoggedIn || loginState.token.isEmpty()) {
            _uiState.value = _uiState.value.copy(isGenerating = false)
            return
        }

        _uiState.value = _uiState.value.copy(isGenerating = true)

        pollingJob = viewModelScope.launch {
            // The poller is given the launched coroutine's scope and this view model so it can
            // update state as it runs.
            VideoTaskPoller(taskId, loginState.userId, this@ImageGenViewModel).run(this)
        }
    }

    /**
     * Called from restartGeneration after isGenerating has already been set to true; each failure
     * path below sets it back to false.
     */
    internal suspend fun createImageTask() {
        val loginState = accountManager.getLoginState()
        if (!loginState.isLoggedIn || loginState.token.isEmpty()) {
            _uiState.value = _uiState.value.copy(isGenerating = false)
            _effect.tryEmit(ShowToast("请先登录"))
            return
        }
        val state = _uiState.value
        // With no uploaded reference, the request carries null instead of an empty list.
        val referenceImages = state.referenceImageURL?.let { listOf(it) }
        val request = CreateImageTaskRequest(loginState.userId, state.prompt, referenceImages)
        val result = apiService.request(
            HttpRequest2(
                CreateImageTaskData.serializer(),
                HttpMethod2.POST,
                "/api/app/v1/ai/video/create-image-task",
                body = request
            )
        )
        when (result) {
            is ApiSuccess -> {
                val data = result.data
                if (data != null) {
                    val taskId = data.taskId
                    currentTaskId = taskId
                    // The new task id is published before polling starts, so the editor can reopen
                    // it even if the screen goes away now.
                    submitGenerateRequest()
                    val userId = loginState.userId
                    // Any earlier poll is cancelled so only the new task is polled; isGenerating
                    // stays true here.
                    pollingJob?.cancel()
                    pollingJob = viewModelScope.launch {
                        VideoTaskPoller(taskId, userId, this@ImageGenViewModel).run(this)
                    }
                    return
                }
                _uiState.value = _uiState.value.copy(isGenerating = false)
                _effect.tryEmit(ShowToast("创建任务失败"))
            }
            is FailureResult -> {
                _uiState.value = _uiState.value.copy(isGenerating = false)
                val message = result.message
                // A failure with an empty message falls back to the generic create-failed text.
                _effect.tryEmit(ShowToast(if (message.isNotEmpty()) message else "创建任务失败"))
            }
        }
    }

    internal suspend fun saveImageToAlbum(imageUrl: String) {
        // emit suspends until the effect buffer has room, so none of these toasts is dropped the
        // way tryEmit can drop one.
        _effect.emit(ShowToast("正在保存..."))
        val context = Video3Application.appContext
        val platformHelper = PlatformHelper.create(context)
        // A millisecond timestamp names the file, so two saves in the same millisecond would get
        // the same name.
        val fileName = "image_${System.currentTimeMillis()}.jpg"
        val result = withContext(Dispatchers.IO) {
            platformHelper.saveImageToAlbum(imageUrl, fileName)
        }
        when (result) {
            SaveSuccess -> _effect.emit(ShowToast("已保存到相册"))
            PermissionDenied -> {
                _effect.emit(ShowToast("需要存储权限才能保存"))
            }
            is Failed -> {
                _effect.emit(ShowToast("保存失败: ${result.message}"))
            }
        }
    }

    internal suspend fun useImage(imageUrl: String) {
        _uiState.value = _uiState.value.copy(isUploadingSelectedImage = true)
        try {
            // ImageResultHandler.apply runs on the IO dispatcher, with this view model passed in.
            withContext(Dispatchers.IO) {
                ImageResultHandler.apply(imageUrl, this@ImageGenViewModel)
            }
        } catch (e: Exception) {
            _effect.emit(ShowToast("操作失败: ${e.message}"))
        } finally {
            // The uploading flag is reset in finally, so it clears after success and after a
            // caught exception alike.
            _uiState.value = _uiState.value.copy(isUploadingSelectedImage = false)
        }
    }

    private fun restartGeneration() {
        // Stopping the old poll first keeps results from the previous task out of the cleared
        // image list.
        pollingJob?.cancel()
        pollingJob = null
        val primaryTitle = if (imageType == ImageType.AVATAR) "作为次元头像" else "作为视频生成参考图"
        _uiState.value = _uiState.value.copy(
            generatedImages = emptyList(),
            primaryActionTitle = primaryTitle,
            isPrimaryActionEnabled = false,
            isGenerating = true,
            selectedImageId = null
        )
        // The emptied state is published before the request goes out, so the editor sees no stale
        // images.
        submitGenerateRequest()
        viewModelScope.launch {
            createImageTask()
        }
    }

    override fun onCleared() {
        // This cancels the poll explicitly when the view model is cleared.
        pollingJob?.cancel()
    }
}
