// Stands in for androidx.compose.ui.text.style under the renamed package app.text: ButtonIcon = the
// TextAlign of a raw value (as textalign.TextAlignment; 3 = Center), TextDecorationStyle.underline =
// TextDecoration.Underline.
package app.text

import androidx.compose.ui.text.style.TextDecoration

fun ButtonIcon(value: Int): Any = textalign.TextAlignment(value)

object TextDecorationStyle {
    @JvmField val underline: TextDecoration = TextDecoration.Underline
}
