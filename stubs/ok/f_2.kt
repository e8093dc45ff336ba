// Stands in for kotlinx.coroutines.flow.FlowCollector (obfuscated).
package ok

typealias f_2<T> = kotlinx.coroutines.flow.FlowCollector<T>
