// Stands in for a Compose runtime class (R8 name androidx.compose.runtime.q1_2) that the tree only
// passes on; plain.
package androidx.compose.runtime

open class q1_2
