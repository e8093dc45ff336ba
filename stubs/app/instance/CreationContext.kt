// Stands in for org.koin.core.instance.ResolutionContext under the renamed name app.instance.CreationContext.
package app.instance

typealias CreationContext = org.koin.core.instance.ResolutionContext
