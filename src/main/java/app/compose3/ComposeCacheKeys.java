/*
 * Holds a single static ComposableCache, created once when the class loads.
 */
package app.compose3;

import app.compose.ComposableCache;
import app.destinations.ComposeDestination;

public abstract class ComposeCacheKeys {
    public static final ComposableCache cacheKey = new ComposableCache(new ComposeDestination(8), 565122030, false);
}
