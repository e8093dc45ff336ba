// Stands in for coil3.memory.RealMemoryCache (internal in Coil; renamed memory.ImageCacheBuilder): the
// memory cache made of the strong and the weak cache; real is Coil's own MemoryCache.
package memory;

import coil3.memory.MemoryCache;
import coil3.memory.RealMemoryCache;
import lru.LruSizer;

public final class ImageCacheBuilder {
    public final MemoryCache real;

    public ImageCacheBuilder(LruSizer strongCache, WeakImageCache weakCache) {
        real = new RealMemoryCache(strongCache.real, weakCache.real);
    }
}
