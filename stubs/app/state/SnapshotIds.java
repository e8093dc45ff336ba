// Reaches the snapshot runtime's private id counter and its lock (androidx.compose.runtime.snapshots.SnapshotKt)
// for the stand-in app.state.IdGenerator.
package app.state;

import androidx.compose.runtime.snapshots.SnapshotKt;

final class SnapshotIds {
    private SnapshotIds() {}

    static Object lock() { return SnapshotKt.getLock(); }

    static int next() { return SnapshotKt.access$getNextSnapshotId$p(); }

    static void setNext(int id) { SnapshotKt.access$setNextSnapshotId$p(id); }
}
