// Stands in for foundation's TextFieldDelegate.onEditCommand as the text field hands it to the input session (R8 lambda
// group renamed app.common.SwitchingLambda, kind 14): the commands go through the processor, the session is told the new
// value and the field gets it.
package app.common

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import kotlin.jvm.internal.Ref

class SwitchingLambda(
    private val processor: EditProcessor,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val session: Ref.ObjectRef<TextInputSession>,
    @Suppress("unused") private val kind: Int,
) : (List<EditCommand>) -> Unit {
    override fun invoke(commands: List<EditCommand>) {
        val value = processor.apply(commands)
        session.element?.updateState(null, value)
        onValueChange(value)
    }
}
