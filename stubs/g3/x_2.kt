// Stands in for androidx.compose.ui.text.input.TextInputService (R8 name g3.x_2).
package g3

typealias x_2 = androidx.compose.ui.text.input.TextInputService
