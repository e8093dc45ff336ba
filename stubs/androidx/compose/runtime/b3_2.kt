// Stands in for androidx.compose.runtime.State (R8 name b3_2). The states the code gets from
// the runtime stand-ins (u_2) are real states handed over through the wrappers in StateRefs.kt.
package androidx.compose.runtime

interface b3_2<T> : State<T>
