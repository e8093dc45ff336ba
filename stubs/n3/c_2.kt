// Stands in for androidx.compose.ui.unit.Density (R8 name n3.c_2); m0 = roundToPx(dp), see
// app/ui/DensityCalls.kt.
package n3

typealias c_2 = androidx.compose.ui.unit.Density
