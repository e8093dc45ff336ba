package app.drafts;

import composable.ComposableCache;

/**
 * Holds the cached composable used as default dialog content.
 */
public abstract class DialogComposables {
    
    /**
     * Default dialog content used by DialogNavigator.createDestination. It wraps the empty
     * three-argument lambda, so such a dialog shows nothing.
     */
    public static final ComposableCache COMPOSABLE = new ComposableCache(
        DialogContentLambda.INSTANCE, 
        -1092249270, 
        false
    );
}
