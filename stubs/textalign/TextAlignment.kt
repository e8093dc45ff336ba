// Stands in for the constructor of androidx.compose.ui.text.style.TextAlign under the renamed name
// textalign.TextAlignment: the TextAlign of the raw value (1 Left ... 6 End), boxed as Text takes it.
package textalign

import androidx.compose.ui.text.style.TextAlign

fun TextAlignment(value: Int): Any = TextAlign.values()[value - 1]
