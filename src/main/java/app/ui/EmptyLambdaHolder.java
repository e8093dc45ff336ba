/*
 * Builds one shared ComposableCache at class load from AnimationController.Empty, a fixed key and
 * false.
 */
package app.ui;

import composables.ComposableCache;

public abstract class EmptyLambdaHolder {
    public static final ComposableCache emptyLambda;

    static {
        AnimationController animationController = AnimationController.Empty;
        emptyLambda = new ComposableCache(animationController, -91331245, false);
    }
}
