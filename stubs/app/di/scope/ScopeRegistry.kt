// Stands in for org.koin.core.registry.ScopeRegistry (renamed).
package app.di.scope

typealias ScopeRegistry = org.koin.core.registry.ScopeRegistry
