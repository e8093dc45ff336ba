// Stands in for org.koin.core.qualifier.StringQualifier (renamed), what named("...") makes.
package app.qualifier

typealias NamedQualifier = org.koin.core.qualifier.StringQualifier
