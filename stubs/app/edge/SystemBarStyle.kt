// Stands in for androidx.activity.SystemBarStyle (renamed): the (lightScrim, darkScrim, detectDarkMode)
// form is SystemBarStyle.auto.
package app.edge

import android.content.res.Resources

class SystemBarStyle(lightScrim: Int, darkScrim: Int, detectDarkMode: (Resources) -> Boolean) {
    val real: androidx.activity.SystemBarStyle = androidx.activity.SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode)
}
