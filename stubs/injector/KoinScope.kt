// Stands in for Koin's Scope under the renamed name injector.KoinScope.
package injector

typealias KoinScope = org.koin.core.scope.Scope
