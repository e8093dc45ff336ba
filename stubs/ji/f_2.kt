// Stands in for org.koin.core.Koin (obfuscated).
package ji

typealias f_2 = org.koin.core.Koin
