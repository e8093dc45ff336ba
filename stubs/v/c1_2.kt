// Stands in for androidx.compose.foundation.MutatePriority (R8 name v.c1_2).
package v

typealias c1_2 = androidx.compose.foundation.MutatePriority
