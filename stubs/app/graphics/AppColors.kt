// Stands in for androidx.compose.ui.graphics's ColorKt and RectangleShapeKt under the renamed name
// app.graphics.AppColors: argb = Color(argb) as its raw Long, defaultShape = RectangleShape;
// SolidColorBrush = SolidColor(color), as y1.m0_2.
package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor

class AppColors private constructor() {
    companion object {
        @JvmStatic
        fun argb(argb: Long): Long = Color(argb).value.toLong()

        @JvmField val defaultShape: Shape = RectangleShape
    }
}

fun SolidColorBrush(color: Long): SolidColor = y1.m0_2(color)
