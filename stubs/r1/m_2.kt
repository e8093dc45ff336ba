// Stands in for androidx.compose.ui.Modifier.Companion (R8 name r1.m_2): b = Modifier. The companion
// is itself the empty modifier, so Java code also names m_2 as a modifier type: b hands every call
// on to the real Modifier.
package r1

import androidx.compose.ui.Modifier

class m_2 private constructor() : p_2, Modifier by Modifier {
    override fun toString() = "Modifier"

    companion object {
        @JvmField val b: m_2 = m_2()
    }
}
