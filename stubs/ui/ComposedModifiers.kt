// Stands in for androidx.compose.ui.ComposedModifierKt under the renamed name ui.ComposedModifiers:
// materialize = materializeModifier, as r1.a_2.c.
package ui

import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import r1.a_2
import r1.p_2

object ComposedModifiers {
    @JvmStatic
    fun materialize(composer: t_2, modifier: Modifier): p_2 = a_2.c(composer, modifier)
}
