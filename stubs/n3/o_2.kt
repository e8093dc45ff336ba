// Stands in for androidx.compose.ui.unit.TextUnit's box (R8 name n3.o_2): o_2(unit) is the boxed
// TextUnit.
package n3

import androidx.compose.ui.unit.TextUnit

fun o_2(value: TextUnit): Any = value
