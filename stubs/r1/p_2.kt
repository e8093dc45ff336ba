// Stands in for androidx.compose.ui.Modifier (R8 name r1.p_2): Java code names it as a type, so
// real modifiers are handed over wrapped (of), and the wrapper hands every call on to them; d = then.
package r1

import androidx.compose.ui.Modifier

interface p_2 : Modifier {
    /** Modifier.then. */
    fun d(other: Modifier): p_2 = of(then(other))

    private class Of(val real: Modifier) : p_2, Modifier by real {
        override fun equals(other: Any?) = other is Of && other.real == real
        override fun hashCode() = real.hashCode()
        override fun toString() = real.toString()
    }

    companion object {
        @JvmStatic
        fun of(modifier: Modifier): p_2 = modifier as? p_2 ?: Of(modifier)
    }
}
