// Stands in for org.koin.core.qualifier.StringQualifier (obfuscated), what named("...") makes.
package hm

typealias a_2 = org.koin.core.qualifier.StringQualifier
