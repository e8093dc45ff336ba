/*
 * Routes values from the view model's collected flows into its state. Stage 0 publishes the
 * combined UI state, stage 1 turns editor upload events into create-screen events, and other
 * stages apply image generator results to the entity store and editor. The stage must match the
 * flow that feeds it, because each branch casts value to that flow's type and a mismatch throws
 * ClassCastException.
 */
package app.concept.create

import androidx.lifecycle.viewModelScope
import app.concept.editor.ConceptSavedEvent
import app.concept.editor.FirstStepState
import app.concept.editor.ShowToast as EditorShowToast
import app.concept.editor.UploadEvent
import app.concept.editor.loadBitmapIntoState
import app.concept.editor.loadBitmapIntoStateIfCurrent
import imagegen.ImageGeneratorResult
import imagegen.ImageResult
import imagegen.ImageType
import imagegen.StateChange
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Collector shared by the view model's flows; [stage] picks which flow it handles.
class EditorEventCollector(
    private val owner: ImageGenViewModel,
    private val stage: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (stage) {
            0 -> {
                owner.uiState.value = value as CreateInfoUiState
            }
            1 -> {
                val event = value as UploadEvent
                val events = owner.uiEvents
                // Event types other than toast and saved fall through with no effect, and the
                // result of tryEmit is not checked.
                when (event) {
                    is EditorShowToast -> events.tryEmit(ShowToast(event.message))
                    is ConceptSavedEvent -> events.tryEmit(ConceptSubmitSuccess(event.conceptId))
                }
            }
            else -> {
                val res = value as ImageGeneratorResult
                val vm = owner.entityEditor
                val store = owner.entityStore
                when (res) {
                    is ImageResult -> {
                        val bitmap = res.bitmap
                        val path = res.uploadedURL
                        // A reference sets the reference URL and stops using the avatar as
                        // reference; an avatar sets the avatar URL.
                        when (res.imageType) {
                            ImageType.REFERENCE -> {
                                store.setPrompt(path)
                                store.setFlag(false)
                                if (bitmap != null) {
                                    val currentFlow = vm.uiStateFlow
                                    val f0Opt = currentFlow.value as FirstStepState
                                    // The cast assumes uiStateFlow currently holds a
                                    // FirstStepState. With the reference-image option enabled, the
                                    // bitmap becomes the editor's local image; otherwise it is
                                    // passed to the finish step as the selected bitmap.
                                    if (f0Opt.isReferenceImageEnabled) {
                                        vm.setLocalImage(bitmap)
                                    } else {
                                        owner.stepFinishVm.onBitmapSelected(bitmap)
                                    }
                                } else {
                                    // Without one, the image is fetched from its URL.
                                    owner.viewModelScope.launch { vm.loadBitmapIntoState(path) }
                                }
                            }
                            ImageType.AVATAR -> {
                                store.setAvatarURL(path)
                                if (bitmap != null) {
                                    vm.updatePreviewBitmap(bitmap)
                                } else {
                                    // launch lets emit return before the download finishes, so the
                                    // collector can take later results while the image loads.
                                    owner.viewModelScope.launch { vm.loadBitmapIntoStateIfCurrent(path) }
                                }
                            }
                        }
                    }
                    is StateChange -> {
                        // Only images with a preview URL are kept; for example, three generated
                        // images where one has a null previewURL give a list of two URLs.
                        val images = res.generatedImages.mapNotNull { it.previewURL }
                        val ref = res.prompt
                        val storeFlow = store.state
                        when (res.imageType) {
                            ImageType.AVATAR -> {
                                // Avatar results fill the avatar fields and reference results fill
                                // the image fields. The task id, prompt, reference URL and URL
                                // list are each written as a separate copy of the form state.
                                storeFlow.value = storeFlow.value.copy(avatarTaskId = res.taskId)
                                val formState = store.state
                                formState.value = formState.value.copy(avatarPrompt = ref)
                                formState.value = formState.value.copy(avatarReferenceURL = res.referenceURL)
                                formState.value = formState.value.copy(avatarGeneratedImageURLs = images)
                            }
                            ImageType.REFERENCE -> {
                                storeFlow.value = storeFlow.value.copy(imageTaskId = res.taskId)
                                val formState = store.state
                                formState.value = formState.value.copy(imagePrompt = ref)
                                formState.value = formState.value.copy(imageReferenceURL = res.referenceURL)
                                formState.value = formState.value.copy(imageGeneratedImageURLs = images)
                            }
                        }
                    }
                }
            }
        }
    }
}
