/*
 * Composes an editor entry as its title text, made clickable on the modifier the caller passes,
 * inside composeIn with the caller's composer and changed flags.
 */
package editor

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import callbacks.Callback0
import composebridge.composeIn
import editorstate.EditorItem
import ui.UiModifier

/** An editor entry that can be tapped (ComposeSlotLambda 2). */
object EditorPanels {
    @JvmStatic
    fun panel(item: EditorItem, onClick: Callback0, modifier: UiModifier, composer: t_2, changed: Int) =
        composeIn(composer, changed) { Text(item.title, modifier.clickable { onClick() }) }
}
