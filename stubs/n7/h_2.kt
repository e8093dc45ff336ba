// Stands in for androidx.navigation.NavArgumentBuilder (obfuscated).
package n7

typealias h_2 = androidx.navigation.NavArgumentBuilder
