// Stands in for compose-ui's GlobalSnapshotManager state (R8 name r2.h1_2; private there, so plain): b = the
// flag that an apply signal is pending.
package r2

import java.util.concurrent.atomic.AtomicBoolean

object h1_2 {
    @JvmField val b = AtomicBoolean(false)
}
