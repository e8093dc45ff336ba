// Stands in for androidx.compose.foundation.layout.RowMeasurePolicy (R8 name b0.v1_2), the policy
// b0.u1_2.a makes: the real row policy, as b0.y_2.
package b0

import androidx.compose.ui.layout.MeasurePolicy

class v1_2(real: MeasurePolicy) : y_2(real)
