// Stands in for androidx.navigation.NavHostController (obfuscated).
package n7

typealias y_2 = androidx.navigation.NavHostController
