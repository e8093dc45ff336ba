// Stands in for androidx.compose.ui.text.font.FontFamily.Resolver under the renamed name
// fonts.FontResolver, wrapping a real one: resolve(family, weight, style value, synthesis value),
// an immutable result as FontResult.
package fonts

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import spanstyle.SpanAttributes

class FontResolver(val real: FontFamily.Resolver) {
    fun resolve(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): Any =
        FontResult.of(real.resolve(family, weight, FontStyle(style), SpanAttributes.of(synthesis)))
}
