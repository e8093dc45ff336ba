// Stands in for androidx.compose.foundation.gestures.Orientation (R8 name app.ui.gesture.l1_2).
package app.ui.gesture

typealias l1_2 = androidx.compose.foundation.gestures.Orientation
