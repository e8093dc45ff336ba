package app.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import composebridge.composeIn

/** A settings row with a switch: its title and whether it is on. */
data class SettingsToggleRow(val title: String, val checked: Boolean)

/**
 * Settings rows in Kotlin (DispatchLambda kind 21 restarts SettingsToggleItem; SwitchedComposableLambda
 * 10 and 11 restart LogoutButton and SettingsHeader, in their compiled form).
 */
object SettingsComposables2 {
    /** The row's title and switch; flipping the switch calls [onClick]. */
    @Composable
    fun SettingsToggleItem(row: SettingsToggleRow, onClick: () -> Unit) =
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(row.title, Modifier.weight(1f))
            Switch(row.checked, { onClick() })
        }

    /** The settings page's header: a back button running [onBack] and the title 设置. */
    @JvmStatic
    fun SettingsHeader(onBack: Function0<*>, composer: t_2, changed: Int) = composeIn(composer, changed) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 21.dp).padding(top = 20.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = { onBack() }, modifier = Modifier.size(44.dp)) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = Color.White)
            }
            Spacer(modifier = Modifier.width(6.dp))
            Text(text = "设置", color = Color.White, fontSize = 21.sp, fontWeight = FontWeight.SemiBold)
        }
    }

    /** The full-width 退出登录 button; a tap runs [onClick]. */
    @JvmStatic
    fun LogoutButton(onClick: Function0<*>, composer: t_2, changed: Int) = composeIn(composer, changed) {
        TextButton(onClick = { onClick() }, modifier = Modifier.fillMaxWidth().height(52.dp)) {
            Text(text = "退出登录", color = Color.White, fontSize = 16.sp)
        }
    }
}
