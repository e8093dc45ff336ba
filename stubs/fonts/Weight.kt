// Stands in for androidx.compose.ui.text.font.FontWeight.Companion under the renamed name fonts.Weight:
// normal = Normal (W400), semiBold = SemiBold (W600).
package fonts

import androidx.compose.ui.text.font.FontWeight

object Weight {
    @JvmField val normal: FontWeight = FontWeight.Normal
    @JvmField val semiBold: FontWeight = FontWeight.SemiBold
}
