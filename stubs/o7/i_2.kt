// Stands in for navigation-compose's ComposeNavigator (R8 name o7.i_2): g = prepareForTransition,
// e = popBackStack(entry, saveState).
package o7

import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

typealias i_2 = ComposeNavigator

fun ComposeNavigator.g(entry: NavBackStackEntry) = prepareForTransition(entry)

fun ComposeNavigator.e(entry: NavBackStackEntry, saveState: Boolean) = popBackStack(entry, saveState)
