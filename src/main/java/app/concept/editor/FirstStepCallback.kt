/*
 * Turns one untyped callback argument into a UI state change or an editor-host call, with the
 * branch chosen by kind. Kinds 0 and 1 copy an upload percentage into the FirstStepState held in
 * the view model's uiState. Kind 2 toggles the reference image and keeps the editor host in step.
 * Any other kind passes a ConceptType to the host.
 */
package app.concept.editor

import app.concept.create.ConceptType
import app.upload.UploadProgress
import kotlinx.coroutines.flow.MutableStateFlow

class FirstStepCallback(
    val viewModel: ConceptEditViewModel,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val stateFlow: MutableStateFlow<FirstStepState>
        val updatedState: FirstStepState
        // Kinds 0 and 1 only build the new state here; it is written once, after the when. If arg
        // is not the type a kind expects, the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val progress = arg as UploadProgress
                stateFlow = viewModel.uiState
                val currentState = stateFlow.value as FirstStepState
                updatedState = currentState.copy(
                    uploadProgress = progress.percentage,
                )
            }

            1 -> {
                val progress = arg as UploadProgress
                stateFlow = viewModel.uiState
                val currentState = stateFlow.value as FirstStepState
                updatedState = currentState.copy(
                    uploadProgress = progress.percentage,
                )
            }

            2 -> {
                val isReferenceImageEnabled = arg as Boolean
                val uiStateFlow = viewModel.uiState
                val currentUiState = uiStateFlow.value as FirstStepState
                val newUiState = currentUiState.copy(
                    isReferenceImageEnabled = isReferenceImageEnabled
                )
                // The enabled flag is written first. The re-read below then starts from a state
                // that already holds it.
                uiStateFlow.value = newUiState
                val editorHost = viewModel.editorHost
                // The host flag is the inverse of the switch: turning the reference image on
                // passes false.
                editorHost.setFlag(!isReferenceImageEnabled)
                // Only disabling clears the preview, local uri, crop bitmap and host prompt.
                // Enabling keeps any earlier image, so turning it off and on again leaves nothing
                // to show.
                if (!isReferenceImageEnabled) {
                    val currentUiState2 = uiStateFlow.value as FirstStepState
                    val updatedUiState2 = currentUiState2.copy(
                        referenceImagePreview = null,
                        referenceImageLocalUri = null,
                        referenceImageToCrop = null
                    )
                    uiStateFlow.value = updatedUiState2
                    editorHost.setPrompt(null)
                }
                return Unit
            }

            else -> {
                // Any kind other than 0, 1 or 2 lands here and changes only the host type, never
                // uiState.
                val modelInfo = arg as ConceptType
                viewModel.editorHost.setType(modelInfo)

                return Unit
            }
        }
        stateFlow.value = updatedState

        return Unit
    }
}
