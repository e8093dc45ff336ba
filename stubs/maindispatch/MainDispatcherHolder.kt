// Stands in for kotlinx.coroutines' Dispatchers.Main under the renamed name maindispatch.MainDispatcherHolder.dispatcher.
package maindispatch

object MainDispatcherHolder {
    @JvmField val dispatcher: kotlinx.coroutines.MainCoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
}
