// Stands in for androidx.compose.ui.graphics.vector.ImageVector (R8 name d2.f_2).
package d2

typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
