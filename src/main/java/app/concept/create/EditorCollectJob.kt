/*
 * Runs one of three long-lived collections in the given scope, chosen by variant. Variant 0
 * combines five view-model flows through StateCollector into a CreateInfoUiState, variant 1
 * collects editor upload events, and any other value collects image generator results. Each stream
 * is handed to an EditorEventCollector built with the matching stage number, so the two numbering
 * schemes must stay aligned.
 */
package app.concept.create

import imagegen.ImageGenModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

// Long-running collection jobs of the view model; [variant] picks the source flow.
class EditorCollectJob(
    private val viewModel: ImageGenViewModel,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val f0 = viewModel.entityStore.state
                val f1 = viewModel.entityEditor.uiStateFlow
                val f2 = viewModel.stepFinishVm.state
                val f3 = viewModel.dialogVisible
                val f4 = viewModel.pickerVisible
                // combine starts emitting only after all five sources have emitted once, then
                // rebuilds the UI state whenever any one of them changes.
                combine(f0, f1, f2, f3, f4, StateCollector(viewModel, null) as suspend (CreateInfoFormState, app.concept.editor.FirstStepState, app.concept.reference.StepFinishViewState, Boolean, Boolean) -> CreateInfoUiState)
                    .collect(EditorEventCollector(viewModel, 0))
            }
            1 -> {
                val f0 = viewModel.entityEditor.eventFlow
                f0.collect(EditorEventCollector(viewModel, 1))
            }
            else -> {
                val f0 = ImageGenModule.results
                f0.collect(EditorEventCollector(viewModel, 2))
            }
        }
    }
}
