// Stands in for kotlinx.coroutines' CoroutineDispatcher and Dispatchers under the renamed package dispatch:
// Dispatcher = CoroutineDispatcher, DispatcherHolder.defaultDispatcher = Dispatchers.Default.
package dispatch

typealias Dispatcher = kotlinx.coroutines.CoroutineDispatcher

object DispatcherHolder {
    @JvmField val defaultDispatcher: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default
}
