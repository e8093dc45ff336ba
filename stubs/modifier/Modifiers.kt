// Stands in for Alignment.Companion, the modifier materializer and Modifier.Companion under the renamed
// package modifier: Alignments.horizontalCenter = CenterHorizontally, center = Center (as r1.c_2);
// ComposedModifiers and ModifierCompanion as ui.ComposedModifiers and ui.ModifierCompanion.
package modifier

import r1.c_2

object Alignments {
    @JvmField val horizontalCenter: c_2 = c_2.n
    @JvmField val center: c_2 = c_2.e
}

typealias ComposedModifiers = ui.ComposedModifiers
typealias ModifierCompanion = ui.ModifierCompanion
