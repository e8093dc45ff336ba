// Stands in for androidx.compose.ui.text.input.TextFieldValue under the renamed name input.TextInputValue.
package input

typealias TextInputValue = androidx.compose.ui.text.input.TextFieldValue
