// Stands in for androidx.compose.ui.text.font.FontWeight.Companion under the renamed name
// app.font.TextWeight: medium = Medium.
package app.font

import androidx.compose.ui.text.font.FontWeight

object TextWeight {
    @JvmField val medium: FontWeight = FontWeight.Medium
}
