// Stands in for the position provider of material3's TooltipDefaults.rememberPlainTooltipPositionProvider
// (an anonymous class, renamed app.ui.TooltipPositionProvider): made with the spacing in px, it hands
// on to the real one.
package app.ui

import androidx.compose.ui.window.PopupPositionProvider

class TooltipPositionProvider(spacing: Int) : PopupPositionProvider by plain(spacing)

private fun plain(spacing: Int): PopupPositionProvider =
    Class.forName("androidx.compose.material3.TooltipDefaults\$rememberPlainTooltipPositionProvider\$1\$1")
        .getDeclaredConstructor(Int::class.javaPrimitiveType).apply { isAccessible = true }
        .newInstance(spacing) as PopupPositionProvider
