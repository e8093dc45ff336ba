// Stands in for FontWeight.Companion under the renamed name fonts.ButtonStyle: Bold, Medium.
package fonts

import androidx.compose.ui.text.font.FontWeight

object ButtonStyle {
    @JvmField val Bold: FontWeight = FontWeight.Bold
    @JvmField val Medium: FontWeight = FontWeight.Medium
}
