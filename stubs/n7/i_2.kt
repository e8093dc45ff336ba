// Stands in for androidx.navigation.NavBackStackEntry (obfuscated).
package n7

typealias i_2 = androidx.navigation.NavBackStackEntry
