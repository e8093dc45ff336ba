// Stands in for coil3.memory.RealWeakMemoryCache (internal in Coil), the weak cache of Coil's
// MemoryCache.Builder.build() (TaskRunner 15): wraps the real one.
package memory;

import coil3.memory.RealWeakMemoryCache;

public final class WeakImageCache {
    public final RealWeakMemoryCache real = new RealWeakMemoryCache();
}
