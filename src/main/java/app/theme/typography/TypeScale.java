/*
 * Creates eleven static ComposableCache values in one static initializer, each pairing a
 * NavDestinationContent index with a fixed integer key and false. They are built once on first use
 * of the class and shared by every reader.
 */
package app.theme.typography;

import app.nav.NavDestinationContent;

import composables.ComposableCache;

public abstract class TypeScale {
    public static final ComposableCache localTypography;
    public static final ComposableCache localTypography2;
    public static final ComposableCache localTypography3;
    public static final ComposableCache localTypography4;
    public static final ComposableCache localTypography5;
    public static final ComposableCache localTypography6;
    public static final ComposableCache localTypography7;
    public static final ComposableCache localTypography8;
    public static final ComposableCache localTypography9;
    public static final ComposableCache localTypography10;
    public static final ComposableCache localTypography11;

    static {
        // Indices are 8, then 11 to 18 for localTypography2 to localTypography9, then 9 and 10 for
        // the last two, so field order does not match index order.
        localTypography = new ComposableCache(new NavDestinationContent(8), 1993917665, false);

        localTypography2 = new ComposableCache(new NavDestinationContent(11), 1733518602, false);
        localTypography3 = new ComposableCache(new NavDestinationContent(12), -2087929751, false);
        localTypography4 = new ComposableCache(new NavDestinationContent(13), -1614410808, false);
        localTypography5 = new ComposableCache(new NavDestinationContent(14), -1140891865, false);
        localTypography6 = new ComposableCache(new NavDestinationContent(15), -667372922, false);
        localTypography7 = new ComposableCache(new NavDestinationContent(16), -193853979, false);
        localTypography8 = new ComposableCache(new NavDestinationContent(17), 279664964, false);
        localTypography9 = new ComposableCache(new NavDestinationContent(18), 753183907, false);
        // Together with ColorPalettes' 4 to 7, each index from 4 to 18 is used exactly once across
        // the two classes.
        localTypography10 = new ComposableCache(new NavDestinationContent(9), 1226702850, false);
        localTypography11 = new ComposableCache(new NavDestinationContent(10), -622273386, false);
    }
}
