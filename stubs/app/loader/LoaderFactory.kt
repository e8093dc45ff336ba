// Stands in for Coil's Fetcher.Factory under the renamed name app.loader.LoaderFactory (TaskDispatcher 23 pairs
// one with its data class for the component registry).
package app.loader

typealias LoaderFactory = coil3.fetch.Fetcher.Factory<*>
