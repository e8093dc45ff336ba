package app.navigation

import androidx.compose.runtime.c3_2

/** Composition locals of the navigation: [navController] is the root NavHostController. */
object NavigationLocals {
    @JvmField
    val navController = c3_2 { null }
}
