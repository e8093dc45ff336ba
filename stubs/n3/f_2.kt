// Stands in for androidx.compose.ui.unit.Dp (R8 name n3.f_2; a value class there).
package n3

typealias f_2 = androidx.compose.ui.unit.Dp
