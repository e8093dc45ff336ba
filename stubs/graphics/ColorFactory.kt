// Stands in for androidx.compose.ui.graphics.ColorKt under the renamed name
// graphics.ColorFactory: fromArgb = Color(argb), as the raw Long Java code passes on.
package graphics

import androidx.compose.ui.graphics.Color

object ColorFactory {
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}
