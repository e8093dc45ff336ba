package app.status

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import composebridge.composeIn

/**
 * A status message (nothing found, a failure) in the middle of the space it is given.
 */
object StatusView {
    @Composable
    fun Show(message: String) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(message, color = Color.Gray, fontSize = 14.sp)
        }
    }

    /** The same, called in compiled form (ComposeLambda kind 20 restarts it so). */
    fun Show(message: String, composer: t_2, changed: Int) = composeIn(composer, changed) { Show(message) }
}
