/*
 * Shows a document's or a file's details in an alert dialog whose one button and outside dismissal
 * both call the given onDismiss.
 */
package app.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.docs.DocumentInfo
import app.files.FileInfo

/** Dialogs that show a document's or a file's details (DispatchLambda 28 and its last kind). */
object InfoDialogs {
    @Composable
    fun DocumentInfoDialog(info: DocumentInfo, onDismiss: () -> Unit) =
        AlertDialog(onDismiss, { TextButton(onDismiss) { Text("\u786e\u5b9a") } }, title = { Text(info.title) }, text = { Text(info.text) })

    /**
     * The body shows the raw size followed by B, so a size of 2048 reads as 2048 B.
     */
    @Composable
    fun FileInfoDialog(info: FileInfo, onDismiss: () -> Unit) =
        AlertDialog(onDismiss, { TextButton(onDismiss) { Text("\u786e\u5b9a") } }, title = { Text(info.name) }, text = { Text("${info.size} B") })
}
