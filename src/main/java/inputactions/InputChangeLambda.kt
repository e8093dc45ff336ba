package inputactions

import androidx.compose.runtime.b3_2
import app.remix.RemixComposerViewModel
import input.TextInputValue

/**
 * The text field's onValueChange in ComposeHelpers.ConceptRemixComposer (kind 6 of its group; the
 * only kind named): the typed text replaces the view model's input, which keeps its selection.
 */
class InputChangeLambda(
    @JvmField val viewModel: RemixComposerViewModel,
    @JvmField val kind: Int,
    @JvmField val input: b3_2<*>,
) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? {
        viewModel.inputFlow.value = (input.value as TextInputValue).copy(text = text as String)
        return Unit
    }
}
