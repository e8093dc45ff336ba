/*
 * Lays out leading content and trailing content in one vertically centred row. The leading content
 * gets only the width the trailing content leaves.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import composebridge.composeIn
import content.SlotContent
import ui.UiModifier

/** A row that gives content the room left beside trailingContent (ComposeSlotLambda 0). */
object ContentFrames {
    @JvmStatic
    fun frame(content: SlotContent, modifier: UiModifier, trailingContent: SlotContent, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                // A weighted child is measured after the unweighted one, so a wide trailing slot
                // can leave this box with no width.
                Box(Modifier.weight(1f)) { content(t_2.wrap(currentComposer), 0) }
                trailingContent(t_2.wrap(currentComposer), 0)
            }
        }
}
