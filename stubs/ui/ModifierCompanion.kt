// Stands in for androidx.compose.ui.Modifier.Companion (the empty modifier) under the renamed name
// ui.ModifierCompanion: INSTANCE (also instance).
package ui

import androidx.compose.ui.Modifier
import r1.p_2

object ModifierCompanion {
    @JvmField val INSTANCE: p_2 = p_2.of(Modifier)
    @JvmField val instance: p_2 = INSTANCE
}
