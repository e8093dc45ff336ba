// Stands in for the snapshot runtime under the renamed names app.state.Payload (SnapshotIdSet),
// Envelope (MutableSnapshot's constructor; internal in the library) and IdGenerator (the runtime's
// lock and its private next snapshot id, reached by reflection on SnapshotKt).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.state

import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet

typealias Payload = SnapshotIdSet

@Suppress("UNCHECKED_CAST")
fun Envelope(id: Int, invalid: SnapshotIdSet, readObserver: (Any?) -> Any?, writeObserver: (Any?) -> Any?): MutableSnapshot =
    MutableSnapshot(id, invalid, readObserver as (Any) -> Unit, writeObserver as (Any) -> Unit)

object IdGenerator {
    private val snapshots = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
    private val next = snapshots.getDeclaredField("nextSnapshotId").apply { isAccessible = true }

    val lock: Any get() = snapshots.getMethod("getLock").invoke(null)!!

    var nextId: Int
        get() = next.getInt(null)
        set(value) = next.setInt(null, value)
}
