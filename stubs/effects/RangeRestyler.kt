// Stands in for foundation's TextLinkScope restyling lambda under the renamed name effects.RangeRestyler
// (an R8-merged lambda, so it takes a kind): the link's own range takes the merged style as a span
// style, and marks changed; any other range passes unchanged.
package effects

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

class RangeRestyler(
    @JvmField val changed: kotlin.jvm.internal.c0_2<Any?>,
    @JvmField val range: AnnotatedString.Range<*>,
    @JvmField val style: SpanStyle?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(entry: Any?): Any? {
        val current = entry as AnnotatedString.Range<*>
        if (style == null || current.start != range.start || current.end != range.end || current.item != range.item) return current
        changed.a = true
        return AnnotatedString.Range(style, current.start, current.end, current.tag)
    }
}
