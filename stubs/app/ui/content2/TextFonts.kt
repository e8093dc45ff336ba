// Stands in for androidx.compose.ui.text.font.FontFamily.Companion under the renamed name
// app.ui.content2.TextFonts: standard = Default (ScreenContentLambda's load-failed title).
package app.ui.content2

import androidx.compose.ui.text.font.FontFamily

object TextFonts {
    @JvmField val standard: FontFamily = FontFamily.Default
}
