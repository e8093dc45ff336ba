// Stands in for the state foundation's text field hands its setSelection semantics action (internal there) under the
// renamed name app.editor.EditorSessionState: the field's LegacyTextFieldState and TextFieldSelectionManager, with
// value (selection packed, start in the high 32 bits; annotatedText), offsetMapping, enabled and selectionManager
// (activate = enterSelectionMode, setVisible = the floating toolbar, setHandleState = the handle state) and state
// (onValueChange) read from them; toOriginal = OffsetMapping.transformedToOriginal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.editor

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

class EditorSessionState(@JvmField val fieldState: LegacyTextFieldState, @JvmField val manager: TextFieldSelectionManager) {
    val state: FieldState get() = FieldState(fieldState.onValueChange)
    val offsetMapping: OffsetMapping get() = manager.offsetMapping
    val enabled: Boolean get() = manager.enabled
    val value: Value get() = Value(manager.value.annotatedString, manager.value.selection.let { (it.start.toLong() shl 32) or (it.end.toLong() and 0xffffffffL) })
    val selectionManager: SelectionControl get() = SelectionControl(this)

    class FieldState(@JvmField val onValueChange: (TextFieldValue) -> Unit)

    class Value(@JvmField val annotatedText: AnnotatedString, @JvmField val selection: Long)

    class SelectionControl(private val session: EditorSessionState) {
        fun activate(showToolbar: Boolean) = session.manager.enterSelectionMode(showToolbar)

        fun setVisible(visible: Boolean) {
            session.fieldState.showFloatingToolbar = visible
        }

        fun setHandleState(handleState: Any) {
            session.fieldState.handleState = handleState as HandleState
        }
    }
}

fun OffsetMapping.toOriginal(offset: Int): Int = transformedToOriginal(offset)
