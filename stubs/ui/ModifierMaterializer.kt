// Stands in for androidx.compose.ui.ComposedModifierKt under the renamed name ui.ModifierMaterializer: materialize =
// materializeModifier, as r1.a_2.c (ui.ComposedModifiers under another name).
package ui

import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import r1.a_2
import r1.p_2

object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: t_2, modifier: Modifier): p_2 = a_2.c(composer, modifier)
}
