// Stands in for foundation's text field selection pieces (internal in the library) under renamed
// names: FieldSelectionController = TextFieldSelectionManager (textFieldValue() = value),
// HandleOffsetSource = OffsetProvider, HandleDragObserver(manager, start) = the manager's
// handleDragObserver, HandlePositionProvider(manager, start) = an OffsetProvider giving the manager's
// handle position; a LegacyTextFieldState's layoutResult() = its layout result.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package textselection

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.input.TextFieldValue

typealias FieldSelectionController = TextFieldSelectionManager

typealias HandleOffsetSource = OffsetProvider

fun HandleDragObserver(manager: TextFieldSelectionManager, isStartHandle: Boolean): TextDragObserver =
    manager.handleDragObserver(isStartHandle)

fun HandlePositionProvider(manager: TextFieldSelectionManager, isStartHandle: Boolean): OffsetProvider =
    OffsetProvider { manager.getHandlePosition(isStartHandle) }

fun TextFieldSelectionManager.textFieldValue(): TextFieldValue = value

fun LegacyTextFieldState.layoutResult(): TextLayoutResultProxy? = layoutResult
