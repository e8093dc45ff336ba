// Stands in for androidx.compose.foundation.layout.RowColumnMeasurePolicy (R8 name b0.y_2), the
// policy that Row and Column measure with: hands on to the real one.
package b0

import androidx.compose.ui.layout.MeasurePolicy
import o2.r0_2

open class y_2(@JvmField val real: MeasurePolicy) : r0_2, MeasurePolicy by real {
    override fun equals(other: Any?) = other is y_2 && other.real == real
    override fun hashCode() = real.hashCode()
}
