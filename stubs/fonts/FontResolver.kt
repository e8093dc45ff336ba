// Stands in for androidx.compose.ui.text.font.FontFamily.Resolver under the renamed name
// fonts.FontResolver, wrapping a real one: resolve(family, weight, style value, synthesis value),
// an immutable result as FontResult; resolve(FontRequest) its typeface state.
package fonts

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import spanstyle.SpanAttributes

class FontResolver(val real: FontFamily.Resolver) {
    fun resolve(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): Any =
        FontResult.of(real.resolve(family, weight, FontStyle(style), SpanAttributes.of(synthesis)))

    /** The typeface state for a request (FontFamilyResolverImpl.resolve(TypefaceRequest)). */
    fun resolve(request: FontRequest): androidx.compose.runtime.State<Any> =
        real.resolve(request.fontFamily, request.weight, FontStyle(request.style), SpanAttributes.of(request.synthesis))
}
