/*
 * Wraps caller content in a remembered lambda and shows it through MaterialThemeHost.MaterialTheme
 * with TypographyHolder.bodyStyle. A ThemedContent of kind 0 is then stored in the composer's
 * scope so the surface can run again with the same dark, enabled and content.
 */
package app.ui.theme;

import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.t_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import android.content.res.Configuration;

import app.ui.ComposableLambdaImpl;

import app.ui.MaterialThemeHost;

import app.ui.Typography;

import composables.ComposableCache;
import composables.ComposableLambdas;

import graphics.ColorFactory;

import palette.AppColors;

public abstract class ThemeWrappers {
    /**
     * Each of the five colours comes from ColorFactory.fromArgb on a literal long, and the palette
     * is created once at class load.
     */
    public static final AppColors palette = new AppColors(ColorFactory.fromArgb(4279505943L), ColorFactory.fromArgb(4279834910L), ColorFactory.fromArgb(4280295461L),
            ColorFactory.fromArgb(4294967295L), ColorFactory.fromArgb(4286216829L));

    public static final void ThemedSurface(boolean dark, boolean enabled, ComposableCache extraContent,
                                     t_2 composer, int changed) {

        composer.c0(1919892569);

        // The second argument is false only when bit 0x80 is set and bit 0x01 clear: 128 gives
        // false, while 129 gives true.
        if (composer.S(changed & 1, (changed & 0x81) != 0x80)) {
            composer.X();

            // In this branch the passed dark and enabled are overwritten, enabled with true and
            // dark from the configuration's uiMode, and the ThemedContent registered below keeps
            // these values.
            if ((changed & 1) == 0 || composer.B()) {
                Object configuration = composer.j(AndroidCompositionLocals_androidKt.getLocalConfiguration());

                // Dark when the night bits of the UI mode are set
                dark = (((Configuration) configuration).uiMode & 0x30) == 0x20;

                enabled = true;
            } else {
                composer.V();
            }

            composer.q();

            Typography defaultStyle = TypographyHolder.bodyStyle;
            ComposableLambdaImpl composableLambdaImpl = new ComposableLambdaImpl(extraContent, 5, (byte) 0);
            ComposableCache composableCache = ComposableLambdas.rememberLambda(-1129673427, composableLambdaImpl, composer);

            MaterialThemeHost.MaterialTheme(null, null, defaultStyle, composableCache, composer, 3456);
        } else {
            composer.V();
        }

        p1_2 scope = composer.t();

        if (scope != null) {
            scope.d = new ThemedContent(dark, enabled, extraContent, changed, 0);
        }
    }
}
