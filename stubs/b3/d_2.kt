// Stands in for androidx.compose.ui.text.AnnotatedString.Builder (R8 name b3.d_2): b = append(text),
// c = pop(), d = pop(index), e = pushStringAnnotation(tag, annotation), f = pushStyle(span style),
// g = toAnnotatedString().
package b3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

class d_2 {
    private val real = AnnotatedString.Builder()

    fun b(text: String) = real.append(text)

    fun c() = real.pop()

    fun d(index: Int) = real.pop(index)

    fun e(tag: String, annotation: String): Int = real.pushStringAnnotation(tag, annotation)

    fun f(style: SpanStyle): Int = real.pushStyle(style)

    fun g(): AnnotatedString = real.toAnnotatedString()
}
