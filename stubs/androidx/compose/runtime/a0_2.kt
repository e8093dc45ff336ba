// Stands in for androidx.compose.runtime.CompositionImpl (R8 name a0_2) as its read and write observers
// reach it: A = recordReadOf, z = recordWriteOf; plain (the real composition records these itself).
package androidx.compose.runtime

open class a0_2 {
    open fun A(value: Any?) {}

    open fun z(value: Any?) {}

    /** invalidateAll, as the Recomposer's runner calls it on each known composition. */
    open fun t() {}
}
