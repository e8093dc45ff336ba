// Stands in for androidx.compose.foundation.MutatePriority (R8 name t.j0_2).
package t

typealias j0_2 = androidx.compose.foundation.MutatePriority
