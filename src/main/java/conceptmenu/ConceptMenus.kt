/*
 * Composes a concept's dropdown menu through composeIn with the caller's composer and changed
 * flags; expanded is fixed at true, so the caller shows the menu by composing it.
 */
package conceptmenu

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import callbacks.Callback0
import com.evbevio.sharedapi.ConceptDetail
import composebridge.composeIn
import ui.UiModifier

/** The concept's menu, open until dismissed (ComposeSlotLambda 18). */
object ConceptMenus {
    @JvmStatic
    fun menu(detail: ConceptDetail, onDismiss: Callback0, modifier: UiModifier, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            DropdownMenu(true, { onDismiss() }, modifier) {
                // The one item, the concept's name, only dismisses the menu.
                DropdownMenuItem(text = { Text(detail.name) }, onClick = { onDismiss() })
            }
        }
}
