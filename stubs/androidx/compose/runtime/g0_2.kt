// Stands in for androidx.compose.runtime.State as a derived state (R8 name g0_2): value.
package androidx.compose.runtime

typealias g0_2<T> = State<T>
