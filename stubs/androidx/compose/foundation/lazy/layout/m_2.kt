// Stands in for an R8 group of foundation's placement blocks (R8 name androidx.compose.foundation.lazy.layout.m_2):
// kind 9 places the one placeable at the origin (placeRelative(0, 0)), as the text field's minimum-size layout does.
package androidx.compose.foundation.lazy.layout

import androidx.compose.ui.layout.Placeable

class m_2(private val placeable: measure.Placeable, private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.real.placeRelative(0, 0) }
    }
}
