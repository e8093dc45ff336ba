// Stands in for the class of Composer.Empty (R8 name h_2); see o_2. R8 merged the runtime's
// singleton objects into it: d = the structural-equality mutation policy (mutableStateOf's default).
package androidx.compose.runtime

class h_2 internal constructor() {
    override fun toString() = "Empty"

    companion object {
        @JvmField val d: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
    }
}
