// Stands in for androidx.compose.ui.graphics.Brush's companion (R8 name xg.b_2): e = verticalGradient(colors,
// startY, endY, tileMode) with R8's defaults mask (2 startY, 4 endY, 8 tileMode).
package xg

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

object b_2 {
    @JvmStatic
    fun e(colors: List<Color>, startY: Float, endY: Float, defaults: Int): Brush = Brush.verticalGradient(
        colors,
        if (defaults and 2 != 0) 0.0f else startY,
        if (defaults and 4 != 0) Float.POSITIVE_INFINITY else endY,
        TileMode.Clamp,
    )
}
