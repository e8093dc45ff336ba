/*
 * Resolves a TypographyToken to one of thirty TextStyle fields of the TypographyStyles obtained
 * through composer.j with the static typographyCache. That cache is a c3_2 created once at class
 * load from a CommentContent. Ordinals 0 to 14 pick the base styles in body, display, headline,
 * label, title order, each as large, medium, small; ordinals 15 to 29 pick the emphasized styles
 * in the same order.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c3_2;
import app.dispatch2.TextStyle;
import app.tokens.TypographyToken;

public abstract class TypographyResolver {
    public static final c3_2 typographyCache;

    static {
        CommentContent commentContent = new CommentContent(15);
        typographyCache = new c3_2(commentContent);
    }

    public static final TextStyle resolveTextStyle(TypographyToken typographyToken, Composer composer) {
        // Fetched on every call instead of stored, so each lookup uses whatever styles composer.j
        // yields at that point.
        TypographyStyles typographyStyles = (TypographyStyles) composer.j(typographyCache);
        // Example: ordinal 7 returns headlineMedium, and ordinal 22, which is 7 + 15, returns
        // headlineMediumEmphasized; the mapping depends on TypographyToken's declaration order, so
        // reordering its constants changes every result.
        switch (typographyToken.ordinal()) {
            case 0: {
                return typographyStyles.bodyLarge;
            }
            case 1: {
                return typographyStyles.bodyMedium;
            }
            case 2: {
                return typographyStyles.bodySmall;
            }
            case 3: {
                return typographyStyles.displayLarge;
            }
            case 4: {
                return typographyStyles.displayMedium;
            }
            case 5: {
                return typographyStyles.displaySmall;
            }
            case 6: {
                return typographyStyles.headlineLarge;
            }
            case 7: {
                return typographyStyles.headlineMedium;
            }
            case 8: {
                return typographyStyles.headlineSmall;
            }
            case 9: {
                return typographyStyles.labelLarge;
            }
            case 10: {
                return typographyStyles.labelMedium;
            }
            case 11: {
                return typographyStyles.labelSmall;
            }
            case 12: {
                return typographyStyles.titleLarge;
            }
            case 13: {
                return typographyStyles.titleMedium;
            }
            case 14: {
                return typographyStyles.titleSmall;
            }
            case 15: {
                return typographyStyles.bodyLargeEmphasized;
            }
            case 16: {
                return typographyStyles.bodyMediumEmphasized;
            }
            case 17: {
                return typographyStyles.bodySmallEmphasized;
            }
            case 18: {
                return typographyStyles.displayLargeEmphasized;
            }
            case 19: {
                return typographyStyles.displayMediumEmphasized;
            }
            case 20: {
                return typographyStyles.displaySmallEmphasized;
            }
            case 21: {
                return typographyStyles.headlineLargeEmphasized;
            }
            case 22: {
                return typographyStyles.headlineMediumEmphasized;
            }
            case 23: {
                return typographyStyles.headlineSmallEmphasized;
            }
            case 24: {
                return typographyStyles.labelLargeEmphasized;
            }
            case 25: {
                return typographyStyles.labelMediumEmphasized;
            }
            case 26: {
                return typographyStyles.labelSmallEmphasized;
            }
            case 27: {
                return typographyStyles.titleLargeEmphasized;
            }
            case 28: {
                return typographyStyles.titleMediumEmphasized;
            }
            case 29: {
                return typographyStyles.titleSmallEmphasized;
            }
            // Only an ordinal above 29 reaches this branch, which happens only if TypographyToken
            // gains constants without a matching case; it throws rather than falling back to a
            // style.
            default:
                throw new androidx.fragment.app.d0_2(0);
        }
    }
}
