// Stands in for androidx.compose.ui.unit's Constraints (packed as a Long in value), Density and LayoutDirection
// under the renamed package app.unit, as the R8-inlined lazy grid measure lambdas read them; plain.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.unit

import androidx.compose.ui.unit.Constraints

class LayoutConstraints(@JvmField val value: Long) {
    /** The packed value, as the text field's minimum-size layout names it. */
    val packed: Long get() = value

    companion object {
        @JvmStatic
        fun minWidth(value: Long): Int = Constraints(value).minWidth

        @JvmStatic
        fun minHeight(value: Long): Int = Constraints(value).minHeight

        @JvmStatic
        fun maxHeight(value: Long): Int = Constraints(value).maxHeight

        /** Constraints(value).copy(...) in its compiled default form (mask bits 1, 2, 4, 8: the kept bounds), packed. */
        @JvmStatic
        fun copyPacked(value: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
            val c = Constraints(value)
            return c.copy(
                if (mask and 1 != 0) c.minWidth else minWidth, if (mask and 2 != 0) c.maxWidth else maxWidth,
                if (mask and 4 != 0) c.minHeight else minHeight, if (mask and 8 != 0) c.maxHeight else maxHeight,
            ).value
        }

        /** Constraints(value).maxWidth. */
        @JvmStatic
        fun maxWidth(value: Long): Int = Constraints(value).maxWidth
    }
}

interface LayoutDensity {
    fun roundToPx(dp: Float): Int
}

enum class LayoutDirectionMode { Ltr, Rtl }
