// Stands in for androidx.compose.ui.text.font.FontWeight.Companion under the renamed name
// text.ButtonStyle: regular = Normal, medium = Medium, emphasized = SemiBold (selected tab, names),
// muted = Light (the list's end line); outlined = Medium (the dialogs' buttons, as the force-update
// dialog's 前往更新), filled = SemiBold (a sheet's heading);
// semiBold = SemiBold (app/ui/content2/ScreenContentLambda's 说明 button).
package text

import androidx.compose.ui.text.font.FontWeight

object ButtonStyle {
    @JvmField val regular: FontWeight = FontWeight.Normal
    @JvmField val medium: FontWeight = FontWeight.Medium
    @JvmField val emphasized: FontWeight = FontWeight.SemiBold
    @JvmField val muted: FontWeight = FontWeight.Light
    @JvmField val outlined: FontWeight = FontWeight.Medium
    @JvmField val filled: FontWeight = FontWeight.SemiBold
    @JvmField val semiBold: FontWeight = FontWeight.SemiBold
}
