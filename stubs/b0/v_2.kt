// Stands in for foundation-layout's BoxWithConstraintsScopeImpl (R8 name b0.v_2): a = the density,
// b = the packed constraints, b() = maxWidth in dp.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b0

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import n3.a_2

class v_2(@JvmField val a: Density, @JvmField val b: Long) {
    fun b(): Float = with(a) { a_2.h(b).toDp().value }

    companion object {
        /** The scope of a real BoxWithConstraints: its density and constraints. */
        fun of(density: Density, constraints: Constraints): v_2 = v_2(density, constraints.value)
    }
}
