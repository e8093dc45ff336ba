// Stands in for androidx.compose.ui.graphics.SolidColor (a text field's cursor brush) under the renamed
// name app.graphics.TextSelectionColors, built from a raw Color value.
package app.graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class TextSelectionColors(color: Long) {
    @JvmField val brush: Brush = SolidColor(Color(color.toULong()))
}
