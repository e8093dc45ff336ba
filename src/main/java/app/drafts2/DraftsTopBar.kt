package app.drafts2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.t_2
import androidx.compose.ui.graphics.Color
import composebridge.composeIn

/**
 * The drafts list's top-bar action (ScreenLambda kind 9): a delete button whose click is DraftsActions 0, which
 * opens the delete dialog.
 */
object DraftsTopBar {
    @JvmStatic
    fun actionButton(onClick: Function0<*>, composer: t_2, changed: Int) = composeIn(composer, changed) {
        IconButton(onClick = { onClick() }) { Icon(Icons.Filled.Delete, contentDescription = "删除", tint = Color.White) }
    }
}
