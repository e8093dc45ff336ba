/*
 * Supplies a spacing constant copied from ThemeTokens at class load, and a lookup that resolves
 * nine colours for the theme snapshot obtained from the composer and returns them packed in a
 * LongTriple.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.graphics.AppColors;
import app.tokens.ThemeTokens;

public abstract class ThemeDefaults {
    public static final float defaultSpacing;

    static {
        defaultSpacing = ThemeTokens.spacing;
    }

    // Built once per theme snapshot and cached on it.
    public static final LongTriple resolveShapeTokens(Composer composer) {
        ThemeSnapshot themeSnapshot = (ThemeSnapshot) composer.j(ThemeLocals.localSnapshot);
        LongTriple cached = themeSnapshot.cachedLongTriple;
        // Null means this snapshot has not been resolved yet; every later call with the same
        // snapshot skips all nine colorFor lookups.
        if (cached == null) {
            long containerColor = ThemeLocals.colorFor(themeSnapshot, ThemeTokens.containerColor);
            long headlineColor = ThemeLocals.colorFor(themeSnapshot, ThemeTokens.headlineColor);
            long leadingIconColor = ThemeLocals.colorFor(themeSnapshot, ThemeTokens.leadingIconColor);
            long overlineColor = ThemeLocals.colorFor(themeSnapshot, ThemeTokens.overlineColor);
            long supportingTextColor = ThemeLocals.colorFor(themeSnapshot, ThemeTokens.supportingTextColor);
            long trailingIconColor = ThemeLocals.colorFor(themeSnapshot, ThemeTokens.trailingIconColor);
            long disabledHeadlineBase = ThemeLocals.colorFor(themeSnapshot, ThemeTokens.disabledHeadlineColor);
            // Each disabled colour is its base token colour with the token alpha applied through
            // withAlpha, not a separate colour token.
            long disabledHeadlineColor = AppColors.withAlpha(ThemeTokens.disabledHeadlineAlpha, disabledHeadlineBase);
            long disabledLeadingIconBase = ThemeLocals.colorFor(themeSnapshot, ThemeTokens.disabledLeadingIconColor);
            long disabledLeadingIconColor = AppColors.withAlpha(ThemeTokens.disabledLeadingIconAlpha, disabledLeadingIconBase);
            long disabledTrailingIconBase = ThemeLocals.colorFor(themeSnapshot, ThemeTokens.disabledTrailingIconColor);
            long disabledTrailingIconColor = AppColors.withAlpha(ThemeTokens.disabledTrailingIconAlpha, disabledTrailingIconBase);
            // The assignment both caches and returns the triple; the arguments run container,
            // headline, leading icon, overline, supporting text, trailing icon, then the three
            // disabled colours.
            return themeSnapshot.cachedLongTriple = new LongTriple(containerColor, headlineColor, leadingIconColor, overlineColor, supportingTextColor, trailingIconColor, disabledHeadlineColor, disabledLeadingIconColor, disabledTrailingIconColor);
        }
        return cached;
    }
}
