/*
 * Holds two composable lambdas created once when the class loads, each under its own fixed key
 * with the third argument false.
 */
package app.share5;

import composablelambda.ComposableCache;

import app.destinations.ComposeDestination;
import app.theme.ScreenContentLambda;

public abstract class ComposeLambdas {
    public static final ComposableCache screenContent;
    public static final ComposableCache destinationContent;

    static {
        screenContent = new ComposableCache(new ScreenContentLambda(19), -1712868442, false);
        destinationContent = new ComposableCache(new ComposeDestination(9), -937540861, false);
    }
}
