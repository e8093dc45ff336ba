// Stands in for androidx.activity.EdgeToEdgeImpl and its per-API versions (renamed, internal there):
// setUp hands the two styles to the library's enableEdgeToEdge for the activity that owns the window,
// which picks its own per-API implementation and also sets the display-cutout mode.
package app.edge

import android.view.View
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

open class EdgeToEdgeImpl {
    @Suppress("UNUSED_PARAMETER")
    fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) = (window.context as ComponentActivity).enableEdgeToEdge(statusBarStyle.real, navigationBarStyle.real)

    /** Done by setUp already. */
    @Suppress("UNUSED_PARAMETER")
    fun adjustLayoutInDisplayCutoutMode(window: Window) = Unit
}

class EdgeToEdgeApi30 : EdgeToEdgeImpl()

class EdgeToEdgeApi35 : EdgeToEdgeImpl()
