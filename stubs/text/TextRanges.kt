// Stands in for androidx.compose.ui.text.TextRange's members under the renamed facade text.TextRanges:
// isReversed = reversed (start after end), of = TextRange(start, end).
package text

import androidx.compose.ui.text.TextRange

object TextRanges {
    @JvmStatic
    fun isReversed(range: TextRange): Boolean = range.reversed

    @JvmStatic
    fun of(start: Int, end: Int): TextRange = TextRange(start, end)
}
