// Stands in for Koin's StringQualifier (named()) under the renamed name qualifier.NamedQualifier.
package qualifier

typealias NamedQualifier = org.koin.core.qualifier.StringQualifier
