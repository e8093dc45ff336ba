// Stands in for androidx.compose.runtime.ComposeNodeLifecycleCallback as the slot table holds it (R8 name k); plain.
package androidx.compose.runtime

open class k
