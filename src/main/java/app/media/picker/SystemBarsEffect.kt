package app.media.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.media2.FlagHolder
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Makes the system bars transparent over a full-screen page, with light icons when [lightIcons].
 * When the page leaves, the icons go back to what they were, unless [holder] was switched off
 * first (the phone login page does so before it opens the verify-code page, which keeps them).
 */
@Composable
fun SystemBarsEffect(lightIcons: Boolean, holder: FlagHolder = remember { FlagHolder() }) {
    val controller = rememberSystemUiController()
    DisposableEffect(controller, lightIcons) {
        val previous = controller.systemBarsDarkContentEnabled
        controller.setSystemBarsColor(Color.Transparent, darkIcons = !lightIcons)
        onDispose {
            if (holder.enabled) {
                controller.systemBarsDarkContentEnabled = previous
            }
        }
    }
}
