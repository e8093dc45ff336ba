// Stands in for androidx.compose.ui.text.TextRange's members under the renamed facade text.TextRanges:
// isReversed = reversed (start after end).
package text

import androidx.compose.ui.text.TextRange

object TextRanges {
    @JvmStatic
    fun isReversed(range: TextRange): Boolean = range.reversed
}
