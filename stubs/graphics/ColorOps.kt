// Stands in for androidx.compose.ui.graphics.Color's statics under the renamed name graphics.ColorOps:
// sameColor = equals-impl0 (two raw colours), STABLE_FLAGS = $stable.
package graphics

import androidx.compose.ui.graphics.Color

object ColorOps {
    @JvmStatic
    fun sameColor(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    @JvmField
    val STABLE_FLAGS: Int = 0
}
