// Stands in for foundation's LegacyTextFieldState (internal; renamed app.textfield.TextInputState) as the text field's
// focus effect reads it, and the effect's result (SessionDisposer, disposes nothing); plain.
package app.textfield

import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession

class TextInputState(
    @JvmField val processor: EditProcessor,
    @JvmField val onValueChange: (TextFieldValue) -> Unit,
    @JvmField val onImeAction: (ImeAction) -> Unit,
) {
    @JvmField var focused = false
    @JvmField var session: TextInputSession? = null

    fun hasFocus(): Boolean = focused
}

class SessionDisposer
