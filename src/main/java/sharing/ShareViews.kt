package sharing

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.t_2
import callbacks.Callback0
import com.evbevio.sharedapi.ConceptDetail
import composebridge.composeIn

/** What is being shared: the link to hand out. */
data class ShareState(val link: String)

/** The share sheet of a concept: its name and the link, until dismissed (ComposeSlotLambda 21). */
object ShareViews {
    @JvmStatic
    fun shareSheet(detail: ConceptDetail, state: ShareState, onDismiss: Callback0, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            AlertDialog(
                onDismissRequest = { onDismiss() },
                confirmButton = { TextButton({ onDismiss() }) { Text("关闭") } },
                title = { Text(detail.name) },
                text = { Column { Text(state.link) } },
            )
        }
}
