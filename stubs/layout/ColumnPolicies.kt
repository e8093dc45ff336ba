// Stands in for foundation-layout's ColumnKt under the renamed name layout.ColumnPolicies, as b0.w_2:
// columnPolicy (also named columnMeasurePolicy) = columnMeasurePolicy(verticalArrangement, horizontalAlignment).
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import b0.w_2

object ColumnPolicies {
    @JvmStatic
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: t_2, changed: Int) =
        w_2.a(arrangement, alignment, composer, changed)

    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: t_2, changed: Int) =
        w_2.a(arrangement, alignment, composer, changed)
}
