// Stands in for org.koin.core.instance.SingleInstanceFactory (renamed).
package app.factory

typealias SingletonFactory<T> = org.koin.core.instance.SingleInstanceFactory<T>
