// Stands in for kotlinx.coroutines.channels.Channel (obfuscated).
package nk

typealias j_2<E> = kotlinx.coroutines.channels.Channel<E>
