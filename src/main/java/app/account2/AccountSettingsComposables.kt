/*
 * Builds the account page's two tappable rows from one private composable; both entry points
 * differ only in label and compose inside composeIn with the caller's composer and changed flags.
 */
package app.account2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import composebridge.composeIn

/**
 * The account page's action rows, each a label with a chevron that runs its click
 * (SwitchedComposableLambda restarts them): 注销账号 (cancel the account) and 账号ID.
 */
object AccountSettingsComposables {
    @JvmStatic
    fun AccountDeleteRow(onClick: Function0<*>, composer: t_2, changed: Int) =
        composeIn(composer, changed) { ActionRow("注销账号", onClick) }

    @JvmStatic
    fun AccountIdRow(onClick: Function0<*>, composer: t_2, changed: Int) =
        composeIn(composer, changed) { ActionRow("账号ID", onClick) }

    @Composable
    private fun ActionRow(label: String, onClick: Function0<*>) {
        // clickable sits before padding, so taps land anywhere in the full 52 dp row, side insets
        // included.
        Row(
            modifier = Modifier.fillMaxWidth().height(52.dp).clickable { onClick() }.padding(horizontal = 25.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the label all width the icon leaves, pushing the icon to the right
            // edge.
            Text(text = label, color = Color.White, fontSize = 16.sp, modifier = Modifier.weight(1f))
            // A null contentDescription keeps the icon out of accessibility announcements.
            Icon(imageVector = t1.c_2.i(), contentDescription = null, modifier = Modifier.size(17.dp), tint = Color.White)
        }
    }
}
