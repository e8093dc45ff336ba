// Stands in for coil3.memory.RealStrongMemoryCache (internal in Coil; renamed lru.LruSizer): the LRU
// cache of maxSize bytes that hands evicted images on to the weak cache; wraps the real one.
package lru;

import coil3.memory.RealStrongMemoryCache;
import memory.WeakImageCache;

public final class LruSizer {
    public final RealStrongMemoryCache real;

    public LruSizer(long maxSize, WeakImageCache weakCache) {
        real = new RealStrongMemoryCache(maxSize, weakCache.real);
    }
}
