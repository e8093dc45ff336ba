package app.media.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/** Makes the system bars transparent over a full-screen page, with light icons when [lightIcons]. */
@Composable
fun SystemBarsEffect(lightIcons: Boolean) {
    val controller = rememberSystemUiController()
    DisposableEffect(controller, lightIcons) {
        controller.setSystemBarsColor(Color.Transparent, darkIcons = !lightIcons)
        onDispose { }
    }
}
