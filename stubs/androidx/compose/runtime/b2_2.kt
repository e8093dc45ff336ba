// Stands in for androidx.compose.runtime.RememberObserverHolder (R8 name b2_2); plain.
package androidx.compose.runtime

open class b2_2
