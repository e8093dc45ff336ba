// Stands in for androidx.core.view.WindowInsetsControllerCompat.Impl under the renamed name
// insetsimpl.InsetsControllerImpl: the light-bars setters of the controller it belongs to.
package insetsimpl

import androidx.core.view.WindowInsetsControllerCompat

class InsetsControllerImpl(private val controller: WindowInsetsControllerCompat) {
    fun setLightStatusBars(light: Boolean) {
        controller.isAppearanceLightStatusBars = light
    }

    fun setLightNavigationBars(light: Boolean) {
        controller.isAppearanceLightNavigationBars = light
    }
}
