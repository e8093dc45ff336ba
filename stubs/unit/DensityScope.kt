// Stands in for androidx.compose.ui.unit.Density under the renamed name unit.DensityScope; toDp(px) = px.toDp(),
// as the Dp's raw Float value.
package unit

import androidx.compose.ui.unit.Density

typealias DensityScope = Density

fun Density.toDp(px: Int): Float = px.toDp().value
