// Stands in for androidx.compose.ui.graphics.SolidColor (R8 name y1.m0_2), made from a colour's raw
// Long value.
package y1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

fun m0_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
