// Stands in for ui-text's FontFamilyResolverImpl (internal there) under the renamed name app.font.FontResolverImpl,
// as the FontFamily.Resolver it implements: resolve(family, weight, style, synthesis) with style and synthesis as
// their raw values, the typeface state as a b3_2; FontWeightValue = FontWeight's values (defaultWeight = Normal,
// buttonWeight = Medium).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.font

import androidx.compose.runtime.StateRef
import androidx.compose.runtime.b3_2
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

typealias FontResolverImpl = FontFamily.Resolver

fun FontFamily.Resolver.resolve(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): b3_2<Any> =
    StateRef(resolve(family, weight, FontStyle(style), FontSynthesis(synthesis)))

object FontWeightValue {
    @JvmField val defaultWeight: FontWeight = FontWeight.Normal
    @JvmField val buttonWeight: FontWeight = FontWeight.Medium
}
