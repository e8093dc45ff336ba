/*
 * Holds one static c3_2, built once when the class loads, with a ProviderFactory of mode 15 as its
 * default.
 */
package app.profile;

import apimodels.ProviderFactory;

import androidx.compose.runtime.c3_2;

/**
 * 全局 CompositionLocal，默认值由 ProviderFactory 提供
 */
public abstract class ProfileLocals {
    public static final c3_2 profileLocal;

    static {
        ProviderFactory defaultFactory = new ProviderFactory(15);
        profileLocal = new c3_2(defaultFactory);
    }
}
