package editing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import composebridge.composeIn

/** An editor's title row, called in compiled form (app.ui.ComposeLambda kind 9 restarts it). */
object EditorViews {
    @JvmStatic
    fun titleRow(title: String?, subtitle: String?, onClick: () -> Any?, modifier: r1.p_2, composer: t_2, changed: Int) =
        composeIn(composer, changed) { TitleRow(title, subtitle, { onClick() }, modifier) }
}

/** The title, the subtitle under it when there is one, and an arrow; a tap opens the row. */
@Composable
private fun TitleRow(title: String?, subtitle: String?, onClick: () -> Unit, modifier: Modifier) {
    Row(modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title ?: "", color = Color.White, fontSize = 15.sp)
            if (!subtitle.isNullOrEmpty()) Text(subtitle, color = Color(0xFF9A9A9E), fontSize = 12.sp)
        }
        Text(">", color = Color(0xFF9A9A9E), fontSize = 15.sp)
    }
}
