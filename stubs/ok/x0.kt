// Stands in for kotlinx.coroutines.flow.StateFlow (obfuscated).
package ok

typealias x0<T> = kotlinx.coroutines.flow.StateFlow<T>
