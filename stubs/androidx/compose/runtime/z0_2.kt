// Stands in for androidx.compose.runtime.MutableState (R8 name z0_2); see b3_2.
package androidx.compose.runtime

interface z0_2<T> : MutableState<T>, b3_2<T>
