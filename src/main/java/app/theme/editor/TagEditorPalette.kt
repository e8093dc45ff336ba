package app.theme.editor

import androidx.compose.ui.graphics.Color

/** The tag editor's colours (TagEditorComposables reads them as ColorPalette), on the app's dark ground. */
object TagEditorPalette {
    val background = Color(0xFF141417)
    val surface = Color(0xFF222026)
    val textPrimary = Color.White
    val textSecondary = Color(0xFF9A9A9E)
    val divider = Color(0xFF2A2A2E)
    val accent = Color(0xFFB5FF00)
}
