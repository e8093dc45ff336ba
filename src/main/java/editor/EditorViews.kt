/*
 * Small editor views run through composeIn with the caller's composer and changed flags: a
 * coloured tag chip, a date picker dialog and a text field. Each hands user input to a callback
 * and holds no result of its own.
 */
package editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import callbacks.Callback0
import callbacks.Callback1
import composebridge.composeIn
import focus.FocusHandle
import java.util.Date
import ui.UiModifier

/** A tag's colours: its text on its background (raw ARGB). */
data class TagStyle(val textColor: Long, val background: Long)

/** The editor's small views: a tag chip, a date picker and a text input (ComposeSlotLambda 3, 4 and 5). */
object EditorViews {
    @JvmStatic
    fun tagChip(style: TagStyle, text: String, modifier: UiModifier, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            // Color(Long) reads a full ARGB value, e.g. 0xFF000000 for opaque black; background
            // comes before padding, so the padding is coloured too.
            Text(text, modifier.background(Color(style.background)).padding(horizontal = 6.dp, vertical = 2.dp), color = Color(style.textColor))
        }

    /** Opens on date; confirming hands the picked day on, dismissing or cancelling calls onDismiss. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun datePicker(date: Date, onDateSelected: Callback1, onDismiss: Callback0, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            // The picker starts on date's millis; if the user clears the selection, confirming
            // falls back to that same date.
            val state = rememberDatePickerState(initialSelectedDateMillis = date.time)
            DatePickerDialog(
                onDismissRequest = { onDismiss() },
                confirmButton = {
                    TextButton({ onDateSelected(Date(state.selectedDateMillis ?: date.time)) }) { Text("确定") }
                },
                dismissButton = { TextButton({ onDismiss() }) { Text("取消") } },
            ) { DatePicker(state) }
        }

    /**
     * The field shows only the text passed in; onValueChange must feed the new text back or typing
     * is lost, and focusHandle lets the caller request focus.
     */
    @JvmStatic
    fun textInput(text: String, onValueChange: Callback1, focusHandle: FocusHandle, composer: t_2, changed: Int) =
        composeIn(composer, changed) { BasicTextField(text, { onValueChange(it) }, Modifier.focusRequester(focusHandle)) }
}
