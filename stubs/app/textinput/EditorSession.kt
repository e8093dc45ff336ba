// Stands in for ui-text's input classes under renamed names: EditorSessionRegistry = TextInputService, EditorSession =
// TextInputSession, EditorSessionState = TextFieldValue, EditorSessionKey = ImeOptions.
package app.textinput

typealias EditorSessionRegistry = androidx.compose.ui.text.input.TextInputService
typealias EditorSession = androidx.compose.ui.text.input.TextInputSession
typealias EditorSessionState = androidx.compose.ui.text.input.TextFieldValue
typealias EditorSessionKey = androidx.compose.ui.text.input.ImeOptions
