package app.pager;

import androidx.compose.runtime.d0_2;

import feed.ProvidersFactory;

public abstract class PageFeedDefaults {
    public static final d0_2 compositionLocal;

    static {
        ProvidersFactory providersFactory = new ProvidersFactory(27);
        // Only this local is exposed, and both factories receive the same argument, 27.
        compositionLocal = new d0_2(providersFactory);
        // A second local is built from its own factory and not kept.
        ProvidersFactory secondFactory = new ProvidersFactory(27);
        new d0_2(secondFactory);
    }
}
