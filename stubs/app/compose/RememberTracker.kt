// Stands in for androidx.compose.runtime's RememberEventDispatcher under the renamed name app.compose.RememberTracker:
// the node callbacks being released and forgetting(observer); plain.
package app.compose

class RememberTracker {
    @JvmField val releasing = ArrayList<Any?>()
    @JvmField val forgotten = ArrayList<Any?>()

    fun forgetting(observer: Any?) {
        forgotten.add(observer)
    }
}
