// Stands in for androidx.compose.runtime.snapshots.SnapshotStateObserver (R8 name p1.s_2):
// d = observeReads, e = start.
package p1

import androidx.compose.runtime.snapshots.SnapshotStateObserver

class s_2(onChangedExecutor: (Any?) -> Any?) {
    @JvmField
    val real = SnapshotStateObserver { callback -> onChangedExecutor(callback) }

    @Suppress("UNCHECKED_CAST")
    fun d(scope: Any, onValueChangedForScope: Any, block: () -> Any?) =
        real.observeReads(scope, onValueChangedForScope as (Any) -> Unit) { block() }

    fun e() = real.start()
}
