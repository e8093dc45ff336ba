// Stands in for androidx.compose.ui.text.font.FontWeight.Companion under the renamed name
// text.ButtonStyle: regular = Normal, medium = Medium.
package text

import androidx.compose.ui.text.font.FontWeight

object ButtonStyle {
    @JvmField val regular: FontWeight = FontWeight.Normal
    @JvmField val medium: FontWeight = FontWeight.Medium
}
