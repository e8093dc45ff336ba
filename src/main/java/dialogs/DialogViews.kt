/*
 * Two small Compose views run through composeIn with the caller's composer and changed flags: a
 * row of two text buttons, and an AlertDialog built from a DialogModel.
 */
package dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.t_2
import callbacks.Callback0
import composebridge.composeIn
import ui.UiModifier

/** What a message dialog shows. */
data class DialogModel(val title: String, val message: String)

/** A cancel/confirm button bar and a message dialog (ComposeSlotLambda 7 and 8). */
object DialogViews {
    @JvmStatic
    fun confirmBar(onConfirm: Callback0, onDismiss: Callback0, modifier: UiModifier, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            // Arrangement.End pushes both buttons to the row's end; dismiss comes before confirm,
            // left to right.
            Row(modifier, horizontalArrangement = Arrangement.End) {
                TextButton({ onDismiss() }) { Text("取消") }
                TextButton({ onConfirm() }) { Text("确定") }
            }
        }

    @JvmStatic
    fun dialog(model: DialogModel, onDismiss: Callback0, modifier: UiModifier, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            // Both the dialog's only button and a dismiss request (an outside tap or back) call
            // onDismiss, so the caller cannot tell them apart.
            AlertDialog(
                onDismissRequest = { onDismiss() },
                confirmButton = { TextButton({ onDismiss() }) { Text("确定") } },
                modifier = modifier,
                title = { Text(model.title) },
                text = { Text(model.message) },
            )
        }
}
