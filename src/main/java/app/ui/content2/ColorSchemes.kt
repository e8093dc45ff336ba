package app.ui.content2

import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.ColorPalette
import app.ui.theme.ThemeWrappers
import palette.AppColors

/**
 * The app's colours as a composition local (read by ScreenContentLambda's load-failed row). The
 * tree holds no provider of it, so it reads the palette the root theme builds.
 */
object ColorSchemes {
    @JvmField
    val local = staticCompositionLocalOf<AppColors> { ThemeWrappers.palette }
}

/** The app's accent, which the palette does not carry. */
val AppColors.accent: Long get() = ColorPalette.accent
