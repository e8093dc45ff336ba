// Stands in for androidx.compose.runtime.SnapshotMutableStateImpl (R8 name t2), the state that
// mutableStateOf makes; see b3_2.
package androidx.compose.runtime

interface t2<T> : z0_2<T>
