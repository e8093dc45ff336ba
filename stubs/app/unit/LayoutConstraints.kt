// Stands in for androidx.compose.ui.unit's Constraints (packed as a Long in value), Density and LayoutDirection
// under the renamed package app.unit, as the R8-inlined lazy grid measure lambdas read them; plain.
package app.unit

import androidx.compose.ui.unit.Constraints

class LayoutConstraints(@JvmField val value: Long) {
    companion object {
        /** Constraints(value).maxWidth. */
        @JvmStatic
        fun maxWidth(value: Long): Int = Constraints(value).maxWidth
    }
}

interface LayoutDensity {
    fun roundToPx(dp: Float): Int
}

enum class LayoutDirectionMode { Ltr, Rtl }
