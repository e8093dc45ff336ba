// Stands in for kotlin.Lazy (obfuscated).
package kj

typealias h_2<T> = Lazy<T>
