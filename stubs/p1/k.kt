// Stands in for compose-runtime's SnapshotKt globals (R8 name p1.k; internal, so plain): a = the empty
// apply block, e = advanceGlobalSnapshot(block), c = the snapshot lock, h = the apply observers.
package p1

object k {
    @JvmField val a: Any? = null
    @JvmField val c: Any = Any()
    @JvmField var h: Any? = emptyList<Any?>()

    @JvmStatic
    fun e(block: Any?) {}
}
