/*
 * Builds four static ComposableCache values once, on first use of the class, each from a
 * NavDestinationContent index, a fixed integer key and the flag false.
 */
package app.theme.colors;

import app.nav.NavDestinationContent;

import composables.ComposableCache;

public abstract class ColorPalettes {
    public static final ComposableCache localColorPalette;
    public static final ComposableCache localColor;
    public static final ComposableCache localColor2;
    public static final ComposableCache localColor3;

    static {
        // Indices run 4 to 7 in field order, and TypeScale uses 8 to 18.
        localColorPalette = new ComposableCache(
                new NavDestinationContent(4), 1594796931, false);
        localColor = new ComposableCache(
                new NavDestinationContent(5), 1334397868, false);
        localColor2 = new ComposableCache(
                new NavDestinationContent(6), 1807916811, false);
        localColor3 = new ComposableCache(
                new NavDestinationContent(7), -2013531542, false);
    }
}
