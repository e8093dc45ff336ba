/*
 * Lets the composer run renderDialog again on recomposition; each constructor field is one of its
 * arguments, replayed unchanged.
 */
package dialog

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.ui4.renderDialog

/** Restarts renderDialog with the arguments it was composed with. */
class MessageDialogRestart(
    val title: String,
    val text: String,
    val color: Long,
    val side: CloseButtonSide?,
    val showHeader: Boolean,
    val onClose: () -> Unit,
    val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The stored flags are used, not the call's second argument, with bit 1 set.
        renderDialog(title, text, color, side, showHeader, onClose, composer as t_2, u_2.M(this.changed or 1))
        return Unit
    }
}
