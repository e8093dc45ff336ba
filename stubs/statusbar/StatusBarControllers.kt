// Stands in for androidx.core.view.WindowInsetsControllerCompat's per-SDK implementations (Impl35,
// Impl30, Impl20; not public there) under the renamed names statusbar.Api35StatusBarController,
// Api30StatusBarController and LegacyStatusBarController: each is built on a Window and hands
// isLightStatusBars/setLightStatusBars on to the public WindowInsetsControllerCompat.
package statusbar

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

open class LegacyStatusBarController(window: Window) {
    private val real = WindowInsetsControllerCompat(window, window.decorView)

    fun isLightStatusBars(): Boolean = real.isAppearanceLightStatusBars

    fun setLightStatusBars(light: Boolean) {
        real.isAppearanceLightStatusBars = light
    }
}

class Api30StatusBarController(window: Window) : LegacyStatusBarController(window)

class Api35StatusBarController(window: Window) : LegacyStatusBarController(window)
