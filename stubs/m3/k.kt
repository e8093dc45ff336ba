// Stands in for androidx.compose.ui.text.style.TextAlign (R8 name m3.k): k(value), its constructor, as
// textalign.TextAlignment: the TextAlign of the raw value, boxed as Text takes it; a = the raw value.
package m3

import androidx.compose.ui.text.style.TextAlign

fun k(value: Int): Any = textalign.TextAlignment(value)

val TextAlign.a: Int get() = TextAlign.values().indexOf(this) + 1
