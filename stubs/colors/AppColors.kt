// Stands in for Compose colour constants under the renamed package colors (SwitchLambda's icons and texts):
// Foreground = White (text and icons on the dark pages), IconFill = Black (a vector icon's path fill,
// tinted when drawn), Accent = the highlight of the @ and dice buttons; SolidBrush = SolidColor of a raw colour.
package colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

object AppColors {
    @JvmField val Foreground: Long = Color.White.value.toLong()
    @JvmField val IconFill: Long = Color.Black.value.toLong()
    @JvmField val Accent: Long = Color(0xFF7C5CFF).value.toLong()
}

fun SolidBrush(color: Long): SolidColor = SolidColor(Color(color.toULong()))
