// Stands in for Koin's NoDefinitionFoundException (a lookup with no definition) under the renamed name resolution.ResolutionException.
package resolution

typealias ResolutionException = org.koin.core.error.NoDefinitionFoundException
