package app.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A settings row with a switch: its title and whether it is on. */
data class SettingsToggleRow(val title: String, val checked: Boolean)

/** Settings rows in Kotlin (DispatchLambda kind 21 restarts SettingsToggleItem). */
object SettingsComposables2 {
    /** The row's title and switch; flipping the switch calls [onClick]. */
    @Composable
    fun SettingsToggleItem(row: SettingsToggleRow, onClick: () -> Unit) =
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(row.title, Modifier.weight(1f))
            Switch(row.checked, { onClick() })
        }
}
