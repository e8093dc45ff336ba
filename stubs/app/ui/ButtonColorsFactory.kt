// Stands in for material3's ButtonColors constructor and copy(containerColor, contentColor,
// disabledContainerColor, disabledContentColor) as Java calls them (their compiled forms are hidden
// from or unnamable in Java): colours as raw Long values; in copy an unspecified one keeps the
// current colour.
package app.ui

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

object ButtonColorsFactory {
    @JvmStatic
    fun create(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): ButtonColors =
        ButtonColors(
            Color(containerColor.toULong()), Color(contentColor.toULong()),
            Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()),
        )

    @JvmStatic
    fun copy(colors: ButtonColors, containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): ButtonColors =
        colors.copy(
            Color(containerColor.toULong()), Color(contentColor.toULong()),
            Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()),
        )
}
