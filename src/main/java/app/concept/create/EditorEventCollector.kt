package app.concept.create

import androidx.lifecycle.viewModelScope
import app.concept.editor.FirstStepState
import app.concept.editor.UploadEvent
import app.concept.editor.UploadFailure
import concepteditor.UploadSuccess
import imagegen.ImageGeneratorResult
import imagegen.ImageResult
import imagegen.StateChange
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Collector shared by the view model's flows; [stage] picks which flow it handles.
class EditorEventCollector(
    private val owner: ImageGenViewModel,
    private val stage: Int,
) : FlowCollector<Any> {
    /**
     * Stage 0 takes combined UI state, stage 1 takes upload events, and any other stage takes
     * image generator results.
     */
    override suspend fun emit(value: Any) {
        when (stage) {
            0 -> {
                owner.uiState.value = value as CreateInfoUiState
            }
            1 -> {
                val event = value as UploadEvent
                val events = owner.uiEvents
                // The tryEmit result is ignored, so an event that cannot be emitted without
                // suspending is not retried.
                when (event) {
                    is UploadFailure -> events.tryEmit(ShowToast(event.message))
                    is UploadSuccess -> events.tryEmit(UploadFinished(event.result))
                }
            }
            else -> {
                val res = value as ImageGeneratorResult
                val vm = owner.entityEditor
                val store = owner.entityStore
                when (res) {
                    is ImageResult -> {
                        val bitmap = res.bitmap
                        val path = res.uploadedUrl
                        // Camera results set the prompt and clear the flag. Gallery results set
                        // the title.
                        when (res.imageType) {
                            ImageSource.CAMERA -> {
                                store.setPrompt(path)
                                store.setFlag(false)
                                // A decoded bitmap is used directly. Without one, the image is
                                // fetched from the uploaded path in the view model scope.
                                if (bitmap != null) {
                                    val currentFlow = vm.uiStateFlow
                                    // This cast throws if the editor state is not FirstStepState
                                    // when a camera image arrives.
                                    val f0Opt = currentFlow.value as FirstStepState
                                    // With reference images enabled, the bitmap goes to the
                                    // editor. Otherwise it goes to the finish step.
                                    if (f0Opt.isReferenceImageEnabled) {
                                        vm.setLocalImage(bitmap)
                                    } else {
                                        owner.stepFinishVm.setBitmap(bitmap)
                                    }
                                } else {
                                    // Task variant 1 serves camera images and variant 0 serves
                                    // gallery images.
                                    owner.viewModelScope.launch(block = ImageDownloadTask(owner, path, 1))
                                }
                            }
                            ImageSource.GALLERY -> {
                                store.setTitle(path)
                                if (bitmap != null) {
                                    vm.updatePreviewBitmap(bitmap)
                                } else {
                                    owner.viewModelScope.launch(block = ImageDownloadTask(owner, path, 0))
                                }
                            }
                        }
                    }
                    is StateChange -> {
                        val images = res.generatedImages
                        val ref = res.prompt
                        val storeFlow = store.mutableFormState
                        when (res.imageType) {
                            ImageSource.CAMERA -> {
                                // Each copy reads the latest value, so earlier fields are kept.
                                // Every assignment publishes an intermediate state to observers.
                                storeFlow.value = storeFlow.value.copy(avatarTaskId = res.taskId)
                                val formState = store.mutableFormState
                                formState.value = formState.value.copy(avatarPrompt = ref)
                                formState.value = formState.value.copy(avatarReferenceURL = res.referenceUrl)
                                formState.value = formState.value.copy(avatarGeneratedImageURLs = images)
                            }
                            ImageSource.GALLERY -> {
                                storeFlow.value = storeFlow.value.copy(imageTaskId = res.taskId)
                                val formState = store.mutableFormState
                                formState.value = formState.value.copy(imagePrompt = ref)
                                formState.value = formState.value.copy(imageReferenceURL = res.referenceUrl)
                                formState.value = formState.value.copy(imageGeneratedImageURLs = images)
                            }
                        }
                    }
                }
            }
        }
    }
}
