// Stands in for androidx.navigation.NavBackStackEntry under the renamed name app.navigation.NavEntry.
package app.navigation

typealias NavEntry = androidx.navigation.NavBackStackEntry
