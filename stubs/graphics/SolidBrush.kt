// Stands in for androidx.compose.ui.graphics.SolidColor under the renamed name graphics.SolidBrush,
// and Color's named colours as graphics.ColorValues (black).
package graphics

import androidx.compose.ui.graphics.Color

typealias SolidBrush = androidx.compose.ui.graphics.SolidColor

object ColorValues {
    val black = Color.Black
}
