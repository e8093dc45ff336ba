// Stands in for androidx.compose.foundation.layout.FillElement (R8 name b0.g0_2), the type
// b0.z1_2.c (fillMaxSize()) is read as: hands every call on to the real modifier.
package b0

import androidx.compose.ui.Modifier
import r1.p_2

class g0_2(@JvmField val real: Modifier) : p_2, Modifier by real {
    override fun equals(other: Any?) = other is g0_2 && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()
}
