// Stands in for Koin's org.koin.core.scope.Scope under the renamed name app.scope.DependencyScope.
package app.scope

typealias DependencyScope = org.koin.core.scope.Scope
