// Stands in for foundation's text context-menu dropdown (R8 name p0.k; foundation 1.8+, none in
// the 1.7.6 in use, so plain): a shows the data's items in a real Popup; a tap runs the item and
// closes the session, as does a tap outside.
package p0

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import composebridge.composeIn
import n0.c_2
import n0.g_2

object k {
    @JvmStatic
    fun a(session: g_2, data: c_2, composer: t_2, changed: Int) {
        composeIn(composer.real, changed) { Menu(session, data) }
    }
}

@Composable
private fun Menu(session: g_2, data: c_2) {
    val context = LocalContext.current
    Popup(onDismissRequest = session::close) {
        Column(Modifier.background(Color.White)) {
            for (item in data.a) {
                BasicText(item.label, Modifier.clickable { item.onClick(context); session.close() }.padding(12.dp))
            }
        }
    }
}
