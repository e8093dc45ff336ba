// Stands in for kotlinx.coroutines.flow.Flow (obfuscated).
package ok

typealias e_2<T> = kotlinx.coroutines.flow.Flow<T>
