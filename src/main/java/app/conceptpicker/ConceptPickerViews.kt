/*
 * Renders a picker row whose check state is read from the shared ConceptPickerState list, so the
 * checkbox recomposes when that list changes.
 */
package app.conceptpicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evbevio.sharedapi.ConceptDetail
import composebridge.composeIn

/** A concept picker's row (ConceptItemContent 5): a tap picks or unpicks it; [onView] opens it. */
object ConceptPickerViews {
    @JvmStatic
    fun PickerItem(detail: ConceptDetail, state: ConceptPickerState, onView: zj.a_2<Any?>, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            // Remove returns false only when the id was absent, so this one lambda unpicks a
            // present id or picks an absent one, and never adds an id twice.
            val toggle = { if (!state.pickedIds.remove(detail.conceptId)) state.pickedIds.add(detail.conceptId) }
            Row(Modifier.fillMaxWidth().clickable { toggle() }.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The row's click and the checkbox run the same toggle, so either one flips the
                // choice exactly once.
                Checkbox(checked = state.isPicked(detail), onCheckedChange = { toggle() })
                Text(detail.name, Modifier.weight(1f))
                TextButton(onClick = { onView.invoke() }) { Text("查看") }
            }
        }
}
