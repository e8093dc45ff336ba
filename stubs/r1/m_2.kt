// Stands in for androidx.compose.ui.Modifier.Companion (R8 name r1.m_2): b = Modifier.
package r1

import androidx.compose.ui.Modifier

object m_2 {
    @JvmField val b: p_2 = p_2.of(Modifier)
}
