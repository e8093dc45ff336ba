package profile

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composebridge.composeIn
import users.UserActions
import users.UserInfo

/** A profile row (label, then the user's nickname) and the profile button's content (ComposeSlotLambda 15 and 16). */
object ProfileViews {
    /** The button's label, in the (RowScope, composer, changed) form the real button hands its content. */
    @JvmField
    val BUTTON_CONTENT: Any = { _: Any?, composer: Composer, changed: Int -> composeIn(composer, changed) { Text("编辑") } }

    @JvmStatic
    fun profileRow(user: UserInfo, label: String, @Suppress("UNUSED_PARAMETER") actions: UserActions, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            Row {
                Text(label)
                Spacer(Modifier.width(8.dp))
                Text(user.nickname)
            }
        }
}
