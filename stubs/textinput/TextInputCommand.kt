// Stands in for compose ui's TextInputServiceAndroid.TextInputCommand (renamed
// textinput.TextInputCommand; private there, so plain), in its order.
package textinput

enum class TextInputCommand {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard,
}
