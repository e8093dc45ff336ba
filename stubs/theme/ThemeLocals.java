// Stands in for material3's LocalColorScheme (internal there) under the renamed name
// theme.ThemeLocals: LocalTheme = the real local (its value is a ColorScheme, see ThemeColors).
package theme;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ThemeLocals {
    private ThemeLocals() {
    }

    public static final ProvidableCompositionLocal<ColorScheme> LocalTheme = ColorSchemeKt.getLocalColorScheme();
}
