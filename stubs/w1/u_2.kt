// Stands in for androidx.compose.ui.focus.FocusRequester (R8 name w1.u_2).
package w1

typealias u_2 = androidx.compose.ui.focus.FocusRequester
