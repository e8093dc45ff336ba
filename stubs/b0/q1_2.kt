// Stands in for androidx.compose.foundation.layout.PaddingValuesImpl (R8 name b0.q1_2):
// q1_2(start, top, end, bottom) in dp.
package b0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class q1_2(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
