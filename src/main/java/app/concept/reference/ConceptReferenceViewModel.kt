package app.concept.reference

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.concept.create.ReferenceImageDecoder
import app.error.SdkException
import app.holder.TaggedHolder
import app.upload.UploadResult
import app.upload.UploadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConceptReferenceViewModel(internal val draftData: TaggedHolder) : ViewModel(), KoinComponent {

    private val uploadService: UploadService by inject()

    private val _state = MutableStateFlow(StepFinishViewState(null, null, false))
    val state: StateFlow<StepFinishViewState> = _state.asStateFlow()
    internal val uiState: MutableStateFlow<StepFinishViewState> get() = _state

    val isProcessing: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

    private val _events = MutableStateFlow<Any?>(null)
    val events: StateFlow<Any?> = _events.asStateFlow()

    /** The picked reference bitmap waiting for the cropper (the value events shows). */
    val selectedImage: MutableStateFlow<Any?> get() = _events

    // Image picked by the user that still has to be uploaded.
    var pendingUri: Uri? = null

    var referenceJob: Job? = null

    fun onBitmapSelected(bitmap: Bitmap) {
        // A directly chosen bitmap counts as ready at 100. Clearing pendingUri leaves
        // uploadReference nothing to upload.
        _state.value = _state.value.copy(referencePreview = bitmap, referenceUploadProgress = 100)
        pendingUri = null
        _events.value = null
    }

    suspend fun uploadReference(): Result<String?> {
        // A draft that uses its avatar as the reference, or a stored URL, short-circuits. With no
        // picked image the result is success(null), not an error.
        if (draftData.getDraft().useAvatarAsReference) return Result.success(null)

        val existingUrl = draftData.getDraft().referenceURL
        if (!existingUrl.isNullOrBlank()) return Result.success(existingUrl)

        val uri = pendingUri ?: return Result.success(null)

        // Returns an error message when the picked image cannot be used.
        val checkError = withContext(Dispatchers.IO) {
            // The check reads the picked content, so it runs off the main thread.
            ReferenceImageDecoder(uri, 1).run() as String?
        }
        if (checkError != null) {
            return Result.failure(SdkException(checkError))
        }

        // Refuses to start a second upload while one is still in flight.
        if (_state.value.isUploadingReference) {
            return Result.failure(SdkException("参考图正在上传，请稍后再试"))
        }

        _state.value = _state.value.copy(
            referenceUploadProgress = 0, isUploadingReference = true
        )

        // A URI with no path falls back to its full string form.
        val finalPath = uri.path ?: uri.toString()

        val uploadResult = uploadService.upload(finalPath) { progress ->
            _state.value = _state.value.copy(referenceUploadProgress = progress.percentage)
        }

        // Cleared before the result is inspected, so success and failure both allow another
        // upload.
        _state.value = _state.value.copy(isUploadingReference = false)

        return when (uploadResult) {
            is UploadResult.Success -> {
                val url = uploadResult.data.url
                if (!url.isNullOrEmpty()) {
                    _state.value = _state.value.copy(referenceUploadProgress = 100)
                    draftData.setPrompt(url)
                    Result.success(url)
                } else {
                    // An empty URL counts as failure: progress and the draft prompt are reset,
                    // just as for a failed upload.
                    _state.value = _state.value.copy(referenceUploadProgress = null)
                    draftData.setPrompt(null)
                    Result.failure(SdkException("参考图上传失败，请重试"))
                }
            }

            is UploadResult.Failure -> {
                _state.value = _state.value.copy(referenceUploadProgress = null)
                draftData.setPrompt(null)
                Result.failure(SdkException("参考图上传失败: ${uploadResult.error}"))
            }
        }
    }

    override fun onCleared() {
        referenceJob?.cancel()
    }
}
