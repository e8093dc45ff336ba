// Stands in for the constructor of androidx.compose.ui.text.style.TextAlign (R8 name m3.k), as
// textalign.TextAlignment: the TextAlign of the raw value, boxed as Text takes it.
package m3

fun k(value: Int): Any = textalign.TextAlignment(value)
