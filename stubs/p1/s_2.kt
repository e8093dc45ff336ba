// Stands in for androidx.compose.runtime.snapshots.SnapshotStateObserver (R8 name p1.s_2):
// d = observeReads, e = start; for sendNotifications' body (private there, reached by reflection):
// g = the lock (observedScopeMaps), c = sendingNotifications, f = observedScopeMaps (a = its scope
// maps as p1.r_2, c = size), c() = drainChanges.
package p1

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.snapshots.SnapshotStateObserver

class s_2(onChangedExecutor: (Any?) -> Any?) {
    @JvmField
    val real = SnapshotStateObserver { callback -> onChangedExecutor(callback) }

    @Suppress("UNCHECKED_CAST")
    fun d(scope: Any, onValueChangedForScope: Any, block: () -> Any?) =
        real.observeReads(scope, onValueChangedForScope as (Any) -> Unit) { block() }

    fun e() = real.start()

    private fun field(name: String) =
        SnapshotStateObserver::class.java.getDeclaredField(name).apply { isAccessible = true }

    val g: Any
        get() = field("observedScopeMaps").get(real)

    var c: Boolean
        get() = field("sendingNotifications").getBoolean(real)
        set(value) = field("sendingNotifications").setBoolean(real, value)

    val f: ScopeMaps
        get() = ScopeMaps(g as MutableVector<*>)

    fun c(): Boolean =
        SnapshotStateObserver::class.java.getDeclaredMethod("drainChanges").apply { isAccessible = true }
            .invoke(real) as Boolean

    class ScopeMaps(private val real: MutableVector<*>) {
        val a: Array<Any?>
            get() = Array(real.size) { r_2(real[it]!!) }

        val c: Int
            get() = real.size
    }
}
