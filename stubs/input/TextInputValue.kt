// Stands in for androidx.compose.ui.text.input.TextFieldValue under the renamed name input.TextInputValue
// (ComposeHelpers' ConceptRemixComposer reads its text).
package input

typealias TextInputValue = androidx.compose.ui.text.input.TextFieldValue
