// Stands in for compose-foundation's SelectedTextType (a newer foundation than the 1.7.6 here) under the
// renamed name app.textinput.SliderState: an editable field's text or static text (the text-classifier
// widget types "edittext" and "textview" of ActionSuspendLambda kind 26).
package app.textinput

enum class SliderState { EditableText, StaticText }
