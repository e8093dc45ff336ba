// Stands in for compose-ui's LayoutModifierKt under the renamed name app.measure.LayoutModifiers: layoutWith(modifier,
// measure) = Modifier.layout, handing measure the measure.* wrappers and the constraints as app.unit.LayoutConstraints;
// MeasuringScope and MeasurableItem are measure.MeasureScope and measure.Measurable.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.measure

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.layout
import r1.p_2

typealias MeasuringScope = measure.MeasureScope
typealias MeasurableItem = measure.Measurable

object LayoutModifiers {
    @JvmStatic
    fun layoutWith(modifier: Modifier, block: Function3<*, *, *, *>): p_2 = p_2.of(
        modifier.layout { measurable, constraints ->
            @Suppress("UNCHECKED_CAST")
            (block as (Any?, Any?, Any?) -> Any?).invoke(
                measure.MeasureScope(this), measure.Measurable(measurable), app.unit.LayoutConstraints(constraints.value),
            ) as MeasureResult
        },
    )
}
