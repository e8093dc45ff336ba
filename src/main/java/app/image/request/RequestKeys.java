package app.image.request;

import app.cache.MemoryCacheValue;
import app.image.core.ExtrasMap;
import app.image.core.ExtrasSource;
import app.lambda.EmptyList;
import app.media.picker.UiHelpers;
import app.share.ShareService;
import ui.geometry.BufferPool;
import ui.geometry.Size2;

/**
 * Static keys; each is built with the value passed as its second constructor argument.
 */
public abstract class RequestKeys {
    public static final ShareService defaultListKey;
    public static final ShareService bitmapCacheKey;
    public static final ShareService falseFlagKey;
    public static final ShareService trueFlagKey;

    static {
        EmptyList emptyList = EmptyList.INSTANCE;
        defaultListKey = new ShareService(4, emptyList);
        UiHelpers.getCacheKey(4096);
        BufferPool width = new BufferPool(4096);
        UiHelpers.getCacheKey(4096);
        BufferPool height = new BufferPool(4096);
        // bitmapCacheKey wraps a Size2 made from two BufferPools of 4096 each.
        bitmapCacheKey = new ShareService(4, new Size2(width, height));
        falseFlagKey = new ShareService(4, Boolean.FALSE);
        trueFlagKey = new ShareService(4, Boolean.TRUE);
    }

    /**
     * Stores a MemoryCacheValue of 200 under BitmapOptions.bitmapFactoryKey in the builder's
     * extras.
     */
    public static final void applyCacheEntry(RequestBuilder requestBuilder) {
        MemoryCacheValue value = new MemoryCacheValue(200);
        ExtrasMap extrasMap;
        Object scope = requestBuilder.extras;
        if (scope instanceof ExtrasMap) {
            extrasMap = (ExtrasMap) scope;
        } else if (scope instanceof ExtrasSource) {
            ExtrasSource source = (ExtrasSource) scope;
            // An ExtrasSource is swapped on the builder for an ExtrasMap built from it, so the put
            // below lands in the builder's own map.
            ExtrasMap extrasMap2 = new ExtrasMap(source);
            requestBuilder.extras = extrasMap2;
            extrasMap = extrasMap2;

        } else {
            // Extras that are neither kind, including null, throw AssertionError.
            throw new AssertionError();
        }
        extrasMap.entries.put(BitmapOptions.bitmapFactoryKey, value);
    }
}
