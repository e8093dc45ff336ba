// Stands in for androidx.compose.ui.text.input.ImeOptions (R8 name g3.k).
package g3

typealias k = androidx.compose.ui.text.input.ImeOptions
