// Stands in for org.koin.core.instance.SingleInstanceFactory (obfuscated).
package dm

typealias b_2<T> = org.koin.core.instance.SingleInstanceFactory<T>
