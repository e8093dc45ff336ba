// Stands in for ui's PointerInputChange under the renamed name app.input.PointerChange.
package app.input

typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
