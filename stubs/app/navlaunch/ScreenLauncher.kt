// Stands in for androidx.navigation.NavController's private addEntryToBackStack under the renamed name
// app.navlaunch.ScreenLauncher: launch(destination, args, entry, restored) navigates to the destination with the args.
package app.navlaunch

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class ScreenLauncher(private val controller: NavController) {
    @Suppress("UNUSED_PARAMETER")
    fun launch(destination: NavDestination, args: Bundle?, entry: NavBackStackEntry, restored: List<NavBackStackEntry>) {
        controller.navigate(destination.id, args)
    }
}
