// Stands in for androidx.compose.ui.text.SpanStyle under the renamed name spanstyle.SpanAttributes,
// wrapping a real one: its font family, weight, style and synthesis (value: None 0, Weight 1,
// Style 2, All 65535, as FontSynthesis holds them).
package spanstyle

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

class SpanAttributes(val real: SpanStyle) {
    val fontFamily: FontFamily? get() = real.fontFamily
    val fontWeight: FontWeight? get() = real.fontWeight
    val fontStyle: FontStyle? get() = real.fontStyle
    val fontSynthesis: Synthesis? get() = real.fontSynthesis?.let { Synthesis(valueOf(it)) }

    class Synthesis(val value: Int)

    companion object {
        fun valueOf(synthesis: FontSynthesis): Int = when (synthesis) {
            FontSynthesis.None -> 0
            FontSynthesis.Weight -> 1
            FontSynthesis.Style -> 2
            else -> 65535
        }

        fun of(value: Int): FontSynthesis = when (value) {
            0 -> FontSynthesis.None
            1 -> FontSynthesis.Weight
            2 -> FontSynthesis.Style
            else -> FontSynthesis.All
        }
    }
}
