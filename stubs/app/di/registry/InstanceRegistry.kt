// Stands in for org.koin.core.registry.InstanceRegistry (renamed).
package app.di.registry

typealias InstanceRegistry = org.koin.core.registry.InstanceRegistry
