// Stands in for androidx.compose.ui.focus.FocusState (R8 name w1.y_2).
package w1

typealias y_2 = androidx.compose.ui.focus.FocusState
