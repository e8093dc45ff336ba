// Stands in for kotlinx.coroutines.channels.ReceiveChannel (R8 name nk.z_2).
package nk

typealias z_2<E> = kotlinx.coroutines.channels.ReceiveChannel<E>
