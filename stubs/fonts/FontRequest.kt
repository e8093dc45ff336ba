// Stands in for androidx.compose.ui.text.font.TypefaceRequest (internal in the library) under the renamed name
// fonts.FontRequest: family, weight, style and synthesis values and the resource loader's cache key.
package fonts

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

class FontRequest(
    @JvmField val fontFamily: FontFamily?,
    @JvmField val weight: FontWeight,
    @JvmField val style: Int,
    @JvmField val synthesis: Int,
    @JvmField val cacheKey: Any?,
)
