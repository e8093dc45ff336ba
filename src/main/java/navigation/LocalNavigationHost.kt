package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.compose.core.NavigationHelper

/** The navigator the screens run in (NavigationHelper's controller), as lists key their effects on it. */
object LocalNavigationHost {
    val current: Any?
        @Composable @ReadOnlyComposable get() = NavigationHelper.currentNavController()
}
