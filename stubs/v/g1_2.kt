// Stands in for androidx.compose.foundation.MutatorMutex (R8 name v.g1_2).
package v

typealias g1_2 = androidx.compose.foundation.MutatorMutex
