// Stands in for androidx.compose.foundation.gestures.Orientation (R8 name x.l1_2).
package x

typealias l1_2 = androidx.compose.foundation.gestures.Orientation
