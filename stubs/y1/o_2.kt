// Stands in for androidx.compose.ui.graphics.Canvas (R8 name y1.o_2).
package y1

typealias o_2 = androidx.compose.ui.graphics.Canvas
