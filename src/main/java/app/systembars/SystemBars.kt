package app.systembars

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/** The system bars of the home shell: transparent, light icons over its dark tabs. */
class SystemBars(private val controller: SystemUiController) {
    fun applyTab(tab: Int) {
        controller.setSystemBarsColor(Color.Transparent, darkIcons = false)
    }
}

@Composable
fun rememberSystemBars(): SystemBars {
    val controller = rememberSystemUiController()
    return remember(controller) { SystemBars(controller) }
}
