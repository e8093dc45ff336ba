/*
 * Holds four shared ComposableCache instances, created once during class initialization. Each
 * wraps a NavDestinationContent with index 0 to 3 and a fixed integer key, and passes false.
 */
package app.nav;

import composable.ComposableCache;

public abstract class ComposableSingletons {

    public static final ComposableCache lambda1;
    public static final ComposableCache lambda2;
    public static final ComposableCache lambda3;
    public static final ComposableCache lambda4;

    static {
        lambda1 = new ComposableCache(
                new NavDestinationContent(0),
                -1215636740,
                false
        );

        lambda2 = new ComposableCache(
                new NavDestinationContent(1),
                2136043877,
                false
        );

        lambda3 = new ComposableCache(
                new NavDestinationContent(2),
                -1036644220,
                false
        );

        lambda4 = new ComposableCache(
                new NavDestinationContent(3),
                85634979,
                false
        );
    }
}
