// Stands in for androidx.compose.ui.input.pointer.PointerInputScope (R8 name k2.b0_2).
package k2

typealias b0_2 = androidx.compose.ui.input.pointer.PointerInputScope
