package app.image.request;

import coil3.Extras;
import coil3.request.ImageRequest;
import coil3.request.ImageRequestsKt;
import coil3.request.ImageRequests_androidKt;
import coil3.size.Size;
import coil3.transform.Transformation;
import java.util.List;

/**
 * Static keys: Coil's own request keys, each with its default (the maximum bitmap size is
 * 4096 x 4096).
 */
public abstract class RequestKeys {
    public static final Extras.Key<List<Transformation>> defaultListKey = ImageRequests_androidKt.getTransformations(Extras.Key.Companion);
    public static final Extras.Key<Size> bitmapCacheKey = ImageRequestsKt.getMaxBitmapSize(Extras.Key.Companion);
    public static final Extras.Key<Boolean> falseFlagKey = new Extras.Key<>(Boolean.FALSE);
    public static final Extras.Key<Boolean> trueFlagKey = ImageRequestsKt.getAddLastModifiedToFileCacheKey(Extras.Key.Companion);

    /**
     * A crossfade of 200 ms: Coil stores its transition factory in the builder's extras.
     */
    public static final void applyCacheEntry(ImageRequest.Builder requestBuilder) {
        ImageRequests_androidKt.crossfade(requestBuilder, 200);
    }
}
