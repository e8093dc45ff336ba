// Stands in for androidx.compose.ui.layout.MeasurePolicy (R8 name o2.r0_2): Java code names it
// as a type, so real policies are handed over wrapped (of).
package o2

import androidx.compose.ui.layout.MeasurePolicy

interface r0_2 : MeasurePolicy {
    private class Of(val real: MeasurePolicy) : r0_2, MeasurePolicy by real {
        override fun equals(other: Any?) = other is Of && other.real == real
        override fun hashCode() = real.hashCode()
    }

    companion object {
        @JvmStatic
        fun of(policy: MeasurePolicy): r0_2 = policy as? r0_2 ?: Of(policy)
    }
}
