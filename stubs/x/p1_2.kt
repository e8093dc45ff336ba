// Stands in for androidx.compose.foundation.gestures.DragScope (R8 name x.p1_2).
package x

typealias p1_2 = androidx.compose.foundation.gestures.DragScope
