// Not a stand-in: the views by which TextFieldSelectionManager's state (v0.o0_2 d; LegacyTextFieldState,
// its TextDelegate and TextLayoutResultProxy are internal in foundation) and the layout it holds reach
// the code under R8's member names: state a = text delegate (its a = the text), c() = its layout
// coordinates, d() = the layout
// result; layout a = the TextLayoutResult, d(position) = translateDecorationToInnerCoordinates
// (packed offsets); result b = the MultiParagraph, e/f = line left/right, a = the bidi direction at
// an offset, j = the word boundary (packed); paragraph d = the line
// for an offset, f/b = line top/bottom.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v0

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import x1.b_2

class TextFieldStateRef(real: Any) {
    private val state = real as LegacyTextFieldState

    val a: TextDelegateRef get() = TextDelegateRef(state.textDelegate)

    fun d(): TextLayoutRef? = state.layoutResult?.let { TextLayoutRef(it) }

    /** The field's layout coordinates. */
    fun c(): o2.w_2? = state.layoutCoordinates?.let { o2.w_2(it) }
}

class TextDelegateRef(real: Any) {
    val a: AnnotatedString = (real as TextDelegate).text
}

class TextLayoutRef(real: Any) {
    private val proxy = real as TextLayoutResultProxy

    val a: LayoutResultRef get() = LayoutResultRef(proxy.value)

    fun d(position: Long): Long = b_2.of(proxy.translateDecorationToInnerCoordinates(b_2(position).real))!!.a
}

class LayoutResultRef(private val result: TextLayoutResult) {
    val b: ParagraphRef get() = ParagraphRef(result.multiParagraph)

    fun e(line: Int): Float = result.getLineLeft(line)

    fun f(line: Int): Float = result.getLineRight(line)

    /** The bidi run direction at an offset. */
    fun a(offset: Int): androidx.compose.ui.text.style.ResolvedTextDirection = result.getBidiRunDirection(offset)

    /** The word boundary around an offset, packed start << 32 | end. */
    fun j(offset: Int): Long = result.getWordBoundary(offset).let { (it.start.toLong() shl 32) or (it.end.toLong() and 0xffffffffL) }

    fun real(): TextLayoutResult = result
}

class ParagraphRef(private val paragraph: MultiParagraph) {
    fun d(offset: Int): Int = paragraph.getLineForOffset(offset)

    fun f(line: Int): Float = paragraph.getLineTop(line)

    fun b(line: Int): Float = paragraph.getLineBottom(line)

    /** The character offset at a position, given packed (x's float bits high, y's low). */
    fun g(position: Long): Int = paragraph.getOffsetForPosition(
        androidx.compose.ui.geometry.Offset(Float.fromBits((position shr 32).toInt()), Float.fromBits(position.toInt()))
    )
}
