// Stands in for androidx.compose.ui.text.TextStyle (R8 name b3.r0_2): the same class as the renamed
// app.dispatch2.TextStyle.
package b3

typealias r0_2 = app.dispatch2.TextStyle
