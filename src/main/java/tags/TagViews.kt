/*
 * Lays tags out in one horizontal row, 6dp apart, each shown as its toString text. Tapping a tag
 * hands that same tag object to onItemClick.
 */
package tags

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import callbacks.Callback1
import composebridge.composeIn
import ui.UiModifier

/** A row of tags; tapping one hands it on (ComposeSlotLambda 22). */
object TagViews {
    @JvmStatic
    fun tagList(tags: List<*>, onItemClick: Callback1, modifier: UiModifier, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            Row(modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // A null tag shows as "null" and is still handed on when tapped. An empty list
                // draws an empty row.
                tags.forEach { tag -> Text(tag.toString(), Modifier.clickable { onItemClick(tag) }) }
            }
        }
}
