/*
 * Draws one record as a row of three actions, invoking the action objects it is given.
 */
package app.recordviews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.records.Record
import composebridge.composeIn

/** A record's row (ConceptItemContent 3): a leading action, the title (opens it), a trailing action. */
object RecordViews {
    /**
     * Callable as a static method and runs its content inside the given composer with the given
     * changed flags.
     */
    @JvmStatic
    fun RecordRow(record: Record, leading: zj.a_2<Any?>, open: zj.a_2<Any?>, trailing: zj.a_2<Any?>, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            // The title takes the width left between the two buttons, and tapping it invokes open.
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { leading.invoke() }) { Text("•") }
                Text(record.title, Modifier.weight(1f).clickable { open.invoke() }.padding(vertical = 12.dp))
                TextButton(onClick = { trailing.invoke() }) { Text("…") }
            }
        }
}
