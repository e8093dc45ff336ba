// Stands in for androidx.navigation.Navigator (obfuscated).
package n7

typealias j0_2 = androidx.navigation.Navigator<*>
