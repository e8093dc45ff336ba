/*
 * Applies colors to a window's status and navigation bars. Each setter first turns off the
 * light-bar appearance through the controller, then writes the color as ARGB. With no window, the
 * controller is also null, so both calls do nothing.
 */
package systembars

import android.view.View
import android.view.Window
import graphics.AppColors
import graphics.toArgb
import insets.OpenSdkLog
import insetsimpl.InsetsControllerImpl

class SystemBarsController(
    val view: View,
    val window: Window?
) {
    val controller = window?.let { OpenSdkLog(view, it) }

    fun setNavigationBarColor(color: AppColors) {
        controller?.let { (it.impl as InsetsControllerImpl).setLightNavigationBars(false) }
        window?.isNavigationBarContrastEnforced = true
        window?.navigationBarColor = color.toArgb()
    }

    fun setStatusBarColor(color: AppColors) {
        controller?.let { (it.impl as InsetsControllerImpl).setLightStatusBars(false) }
        window?.statusBarColor = color.toArgb()
    }
}
