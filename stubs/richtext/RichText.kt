// Stands in for androidx.compose.ui.text's AnnotatedString.Range, LinkAnnotation and TextLayoutResult
// under the renamed names richtext.HashIndex, richtext.LinkTarget and richtext.LayoutResult
// (paragraphs = multiParagraph, lineForOffset = getLineForOffset, pathForRange = getPathForRange,
// boundingBox = getBoundingBox, input = layoutInput), and for AnnotatedString.Builder with its MutableRange (private there)
// as richtext.RichTextBuilder and richtext.MutableRangeEntry: the builder holds the text's span-style
// ranges, build() gives the text with the ranges as they now stand; plain.
package richtext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult

typealias HashIndex = AnnotatedString.Range<*>

typealias LinkTarget = androidx.compose.ui.text.LinkAnnotation

typealias LayoutResult = TextLayoutResult

val TextLayoutResult.paragraphs: MultiParagraph get() = multiParagraph

fun MultiParagraph.lineForOffset(offset: Int) = getLineForOffset(offset)

fun TextLayoutResult.pathForRange(start: Int, end: Int) = getPathForRange(start, end)

fun TextLayoutResult.boundingBox(offset: Int) = getBoundingBox(offset)

class MutableRangeEntry(@JvmField val item: Any?, @JvmField val start: Int, @JvmField var end: Int, @JvmField val tag: String) {
    /** The range this entry stands for; an end of Int.MIN_VALUE keeps the entry's own end. */
    fun toRange(defaultEnd: Int): AnnotatedString.Range<Any?> =
        AnnotatedString.Range(item, start, if (end == Int.MIN_VALUE) defaultEnd else end, tag)
}

class RichTextBuilder(@JvmField val text: AnnotatedString) {
    @JvmField
    val ranges: MutableList<MutableRangeEntry> =
        text.spanStyles.mapTo(ArrayList()) { MutableRangeEntry(it.item, it.start, it.end, it.tag) }

    @Suppress("UNCHECKED_CAST")
    fun build(): AnnotatedString = AnnotatedString(
        text.text,
        ranges.filter { it.item is SpanStyle }.map { it.toRange(text.length) as AnnotatedString.Range<SpanStyle> },
        text.paragraphStyles,
    )
}

val TextLayoutResult.input get() = layoutInput
