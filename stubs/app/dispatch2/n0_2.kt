// Stands in for androidx.compose.ui.text.TextLayoutResult (R8 name app.dispatch2.n0_2) under the
// view v0.LayoutResultRef gives of it.
package app.dispatch2

typealias n0_2 = v0.LayoutResultRef
