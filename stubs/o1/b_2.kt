// Stands in for androidx.compose.runtime.saveable.SaveableStateHolder (R8 name o1.b_2), which
// o1.d_2 makes.
package o1

typealias b_2 = androidx.compose.runtime.saveable.SaveableStateHolder
