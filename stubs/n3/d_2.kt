// Stands in for androidx.compose.ui.unit.DensityImpl (R8 name n3.d_2; internal there): Density(density,
// fontScale).
package n3

import androidx.compose.ui.unit.Density

class d_2(override val density: Float, override val fontScale: Float) : Density
