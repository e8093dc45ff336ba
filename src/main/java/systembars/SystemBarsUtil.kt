/*
 * Holds a black scrim at 30 percent alpha, its overlay transform, and a composable that remembers
 * a SystemBarsController for the current view's window.
 */
package systembars

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import dialog.WindowHost
import graphics.fromRgba

object SystemBarsUtil {
    val scrimColor = fromRgba(
        0f, 0f, 0f, 0.3f
    )

    val lightContentTransform = LightContentColorMapper

    @Composable
    fun rememberSystemBarsController(): SystemBarsController {
        val view = LocalView.current
        val dialogWindowProvider = view.parent as? WindowHost
        // A window from a WindowHost parent comes first. Otherwise the context chain is unwrapped
        // through ContextWrapper base contexts until an Activity is found, and if there is none
        // the window is null.
        fun findWindow() = dialogWindowProvider?.window ?:
            generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }
                .filterIsInstance<Activity>()
                .firstOrNull()
                ?.window
        val window = findWindow()
        return remember(view, window) {
            SystemBarsController(view, window)
        }
    }
}
