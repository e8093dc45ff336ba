// Stands in for foundation's TextFieldSelectionManager (internal in the library) under the renamed
// name app.selection.SelectionController: setSelection(position) = deselect(position).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.selection

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset

typealias SelectionController = TextFieldSelectionManager

fun TextFieldSelectionManager.setSelection(position: Offset?) = deselect(position)
