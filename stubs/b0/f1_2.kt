// Stands in for androidx.compose.foundation.layout.LayoutWeightElement (R8 name b0.f1_2), the
// modifier of weight(weight, fill) in a Row or Column: hands on to the real one.
package b0

import androidx.compose.ui.Modifier
import r1.p_2

class f1_2(weight: Float, fill: Boolean) : p_2, Modifier by weighted(weight, fill)

private fun weighted(weight: Float, fill: Boolean): Modifier = with(z_2.a) { Modifier.weight(weight, fill) }
