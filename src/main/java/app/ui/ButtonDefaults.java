/*
 * Supplies default padding, icon size, minimum height and color sets for buttons. Padding objects
 * are built once in the static initializer. Each cached* method builds a ButtonColors from a
 * ColorScheme on first use and stores it on that scheme. The public color builders read the
 * current scheme from the composer, take the matching cached set and pass it to
 * ButtonColorsFactory.copy with the caller's colors, where set bits of the int mask replace
 * omitted arguments with y1.p_2.i.
 */
package app.ui;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

public abstract class ButtonDefaults {

    /**
     * Start and end insets come from d1.h_2.a and d1.h_2.b; top and bottom are both 8.
     */
    public static final b0.q1_2 contentPadding;
    /**
     * 12 on each side, 8 top and bottom.
     */
    public static final b0.q1_2 smallContentPadding;
    public static final float iconSize;
    public static final float minHeight;

    static {
        float startPadding = d1.h_2.a;
        float endPadding = d1.h_2.b;
        float largePadding = 16;
        float iconSizeValue = d1.i_2.a;
        float verticalPadding = 8;
        contentPadding = new b0.q1_2(startPadding, verticalPadding, endPadding, verticalPadding);
        b0.c_2.e(largePadding, verticalPadding, endPadding, verticalPadding);
        float smallPadding = 12;
        smallContentPadding = new b0.q1_2(smallPadding, verticalPadding, smallPadding, verticalPadding);
        b0.c_2.e(smallPadding, verticalPadding, largePadding, verticalPadding);
        minHeight = 58;
        iconSize = d1.i_2.a;
    }

    public static ButtonColors buttonColors(long l1, long l2, long l3, long l4, androidx.compose.runtime.t_2 composer, int i) {
        long l7;
        long l6;
        long l5;
        // Bit 2 marks l2 as omitted, bit 4 marks l3 and bit 8 marks l4; bit 1 is not tested, so l1
        // is always forwarded. For i = 6, l2 and l3 become y1.p_2.i and l4 is kept.
        if ((i & 2) != 0) {
            l5 = y1.p_2.i;
        } else {
            l5 = l2;
        }
        if ((i & 4) != 0) {
            l6 = y1.p_2.i;
        } else {
            l6 = l3;
        }
        if ((i & 8) != 0) {
            l7 = y1.p_2.i;
        } else {
            l7 = l4;
        }
        return ButtonColorsFactory.copy(cachedButtonColors((ColorScheme) composer.j(ColorSchemeKt.getLocalColorScheme())), l1, l5, l6, l7);
    }

    public static ButtonColors cachedButtonColors(ColorScheme v0_) {
        // A null value means this scheme has no default set yet; storing the result on the scheme
        // gives each ColorScheme its own instance, and later calls return it unchanged.
        ButtonColors f0Var = v0_.getDefaultButtonColorsCached$material3_release();
        if (f0Var == null) {
            long containerColor = ColorSchemeKt.fromToken(v0_, d1.p_2.a);
            long contentColor = ColorSchemeKt.fromToken(v0_, d1.p_2.j);
            long disabledContainerBase = ColorSchemeKt.fromToken(v0_, d1.p_2.c);
            // y1.p_2.b combines the d1.p_2.e token value with the resolved d1.p_2.c color; the
            // disabled content color repeats this with d1.p_2.g and d1.p_2.f.
            long disabledContainerColor = y1.p_2.b(d1.p_2.e, disabledContainerBase);
            long disabledContentBase = ColorSchemeKt.fromToken(v0_, d1.p_2.f);
            long disabledContentColor = y1.p_2.b(d1.p_2.g, disabledContentBase);
            f0Var = ButtonColorsFactory.create(containerColor, contentColor, disabledContainerColor, disabledContentColor);
            v0_.setDefaultButtonColorsCached$material3_release(f0Var);
            return f0Var;
        }
        return f0Var;
    }

    public static ButtonColors cachedOutlinedButtonColors(ColorScheme v0_) {
        ButtonColors f0Var = v0_.getDefaultOutlinedButtonColorsCached$material3_release();
        if (f0Var == null) {
            long transparent = y1.p_2.h;
            long contentColor = ColorSchemeKt.fromToken(v0_, d1.u_2.c);
            long disabledContentBase = ColorSchemeKt.fromToken(v0_, d1.u_2.a);
            long disabledContentColor = y1.p_2.b(d1.u_2.b, disabledContentBase);
            // The single y1.p_2.h value fills both container slots; only the two content colors
            // depend on the scheme.
            f0Var = ButtonColorsFactory.create(transparent, contentColor, transparent, disabledContentColor);
            v0_.setDefaultOutlinedButtonColorsCached$material3_release(f0Var);
            return f0Var;
        }
        return f0Var;
    }

    public static ButtonColors cachedTextButtonColors(ColorScheme v0_) {
        ButtonColors f0Var = v0_.getDefaultTextButtonColorsCached$material3_release();
        if (f0Var == null) {
            long transparent = y1.p_2.h;
            long contentColor = ColorSchemeKt.fromToken(v0_, d1.l_2.Primary);
            long disabledContentBase = ColorSchemeKt.fromToken(v0_, d1.h0_2.a);
            long disabledContentColor = y1.p_2.b(d1.h0_2.b, disabledContentBase);
            f0Var = ButtonColorsFactory.create(transparent, contentColor, transparent, disabledContentColor);
            v0_.setDefaultTextButtonColorsCached$material3_release(f0Var);
            return f0Var;
        }
        return f0Var;
    }

    public static ButtonColors outlinedButtonColors(long l1, long l2, androidx.compose.runtime.t_2 composer, int i) {
        // Here bit 1 marks l1 as omitted and bit 2 marks l2, so i = 3 replaces both with y1.p_2.i.
        if ((i & 1) != 0) {
            l1 = y1.p_2.i;
        }
        if ((i & 2) != 0) {
            l2 = y1.p_2.i;
        }
        long i2 = y1.p_2.i;
        // Both disabled slots always get y1.p_2.i, so callers cannot override them through this
        // builder; textButtonColors does the same with the text-button cache.
        return ButtonColorsFactory.copy(cachedOutlinedButtonColors((ColorScheme) composer.j(ColorSchemeKt.getLocalColorScheme())), l1, l2, i2, i2);
    }

    public static ButtonColors textButtonColors(long l1, long l2, androidx.compose.runtime.t_2 composer, int i) {
        if ((i & 1) != 0) {
            l1 = y1.p_2.i;
        }
        if ((i & 2) != 0) {
            l2 = y1.p_2.i;
        }
        long i2 = y1.p_2.i;
        return ButtonColorsFactory.copy(cachedTextButtonColors((ColorScheme) composer.j(ColorSchemeKt.getLocalColorScheme())), l1, l2, i2, i2);
    }
}
