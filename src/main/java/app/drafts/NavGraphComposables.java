package app.drafts;

import composable.ComposableCache;

/**
 * Holds the cached composable wrapping {@link NavGraphContentLambda}.
 */
public abstract class NavGraphComposables {
    
    /**
     * Wraps the empty four-argument lambda, so anything built from this renders no content of its
     * own.
     */
    public static final ComposableCache COMPOSABLE = new ComposableCache(
        NavGraphContentLambda.INSTANCE, 
        127448943, 
        false
    );
}
