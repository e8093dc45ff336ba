// Stands in for Compose foundation's TextFieldSelectionManager (internal members; R8-renamed
// app.textinput.TextSelectionController), wrapping the real one: fieldValue its value,
// onValueChange its callback, handleMode sets its handle state, clipboard its clipboard manager;
// buildValue(text, selection) = its createTextFieldValue.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.textinput

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.handles.HandleMode

class TextSelectionController(manager: Any) {
    private val real = manager as TextFieldSelectionManager

    val fieldValue: TextFieldValue get() = real.value

    val clipboard: ClipboardManager? get() = real.clipboardManager

    fun onValueChange(value: TextFieldValue) = real.onValueChange.invoke(value)

    /** The state last set through here (the real one has no reader). */
    var handleMode: HandleMode = HandleMode.None
        set(mode) {
            field = mode
            TextFieldSelectionManager::class.java.getDeclaredMethod("setHandleState", HandleState::class.java)
                .apply { isAccessible = true }.invoke(real, HandleState.entries[mode.ordinal])
        }

    companion object {
        fun buildValue(text: String, selection: TextRange): TextFieldValue =
            TextFieldValue(AnnotatedString(text), selection)
    }
}
