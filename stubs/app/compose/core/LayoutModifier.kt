// Stands in for compose-ui's LayoutModifierNode under the renamed name app.compose.core.LayoutModifier;
// its measure hands on to measure(scope, measurable, packed constraints) over the measure.* wrappers,
// which Java can implement.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.core

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints

interface LayoutModifier : androidx.compose.ui.node.LayoutModifierNode {
    fun measure(scope: measure.MeasureScope, measurable: measure.Measurable, constraints: Long): MeasureResult

    override fun androidx.compose.ui.layout.MeasureScope.measure(
        measurable: androidx.compose.ui.layout.Measurable,
        constraints: Constraints,
    ): MeasureResult = measure(measure.MeasureScope(this), measure.Measurable(measurable), constraints.value)
}
