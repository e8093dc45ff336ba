// Stands in for androidx.compose.runtime.SlotWriter (R8 name k2_2); plain.
package androidx.compose.runtime

open class k2_2
