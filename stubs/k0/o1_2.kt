// Stands in for foundation's TextLayoutResultProxy (R8 name k0.o1_2; internal, so plain): a = the real
// TextLayoutResult, whose R8 members are below: a = layoutInput (its a = text), b(offset) =
// getCursorRect(offset) as x1.c_2.
package k0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult

class o1_2(@JvmField val a: TextLayoutResult)

val TextLayoutResult.a: TextLayoutInput get() = layoutInput

val TextLayoutInput.a: AnnotatedString get() = text

fun TextLayoutResult.b(offset: Int): x1.c_2 = getCursorRect(offset).let { x1.c_2(it.left, it.top, it.right, it.bottom) }
