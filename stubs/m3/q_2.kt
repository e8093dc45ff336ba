// Stands in for androidx.compose.ui.text.style.TextIndent (R8 name m3.q_2): a = firstLine,
// b = restLine.
package m3

import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

typealias q_2 = TextIndent

val TextIndent.a: TextUnit get() = firstLine

val TextIndent.b: TextUnit get() = restLine
