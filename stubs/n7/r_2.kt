// Stands in for androidx.navigation.NavDeepLink (R8 name n7.r_2), built from its URI pattern.
package n7

typealias r_2 = androidx.navigation.NavDeepLink
