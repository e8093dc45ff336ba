// Stands in for kotlinx.coroutines.channels.ProducerScope (obfuscated).
package nk

typealias x_2<E> = kotlinx.coroutines.channels.ProducerScope<E>
