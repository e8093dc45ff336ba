// Stands in for androidx.compose.foundation.layout.HorizontalAlignElement (R8 name b0.s0_2), the
// modifier of ColumnScope.align(alignment): hands on to the real one.
package b0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import r1.p_2

class s0_2(alignment: Alignment.Horizontal) : p_2, Modifier by aligned(alignment)

private fun aligned(alignment: Alignment.Horizontal): Modifier = with(z_2.a) { Modifier.align(alignment) }
