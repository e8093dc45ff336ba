// Stands in for androidx.compose.foundation.lazy.LazyListState (R8 name d0.x_2).
package d0

typealias x_2 = androidx.compose.foundation.lazy.LazyListState
