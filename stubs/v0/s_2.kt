// Stands in for foundation's snapToWordBoundary as the lazy initializer of its selection adjustment
// (R8 name v0.s_2; private in foundation, so written out): the anchor on the word boundary around
// the handle's offset, kept on the handle's line and never on the other handle's offset.
package v0

import androidx.datastore.preferences.protobuf.l_2
import k2.i_2

class s_2(
    @JvmField val info: l_2,
    @JvmField val offset: Int,
    @JvmField val otherOffset: Int,
    @JvmField val layout: i_2,
    @JvmField val line: Lazy<*>,
) : () -> p_2 {
    override fun invoke(): p_2 {
        val result = (info.e as LayoutResultRef).real()
        val currentLine = (line.value as Number).toInt()
        val word = result.getWordBoundary(offset)
        val lastLine = result.lineCount - 1
        val start = if (result.getLineForOffset(word.start) == currentLine) word.start else result.getLineStart(minOf(currentLine, lastLine))
        val end = if (result.getLineForOffset(word.end) == currentLine) word.end else result.getLineEnd(minOf(currentLine, lastLine))
        if (start == otherOffset) return info.b(end)
        if (end == otherOffset) return info.b(start)
        val threshold = (start + end) / 2
        val snapped = if (layout.b xor (layout.d() == g_2.CROSSED)) {
            if (offset <= threshold) start else end
        } else {
            if (offset >= threshold) end else start
        }
        return info.b(snapped)
    }
}
