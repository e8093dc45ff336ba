package app.ui

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.ui4.renderRow
import dialog.CloseButtonSide

/** Restarts renderRow (the web page's title row) with the arguments it was composed with. */
class z3_2(
    val title: String,
    val text: String,
    val color: Long,
    val side: CloseButtonSide?,
    val onClose: () -> Unit,
    val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        renderRow(title, text, color, side, onClose, composer as t_2, u_2.M(this.changed or 1))
        return Unit
    }
}
