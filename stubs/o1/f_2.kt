// Stands in for androidx.compose.runtime.saveable.SaveableStateRegistry (R8 name o1.f_2).
package o1

typealias f_2 = androidx.compose.runtime.saveable.SaveableStateRegistry
