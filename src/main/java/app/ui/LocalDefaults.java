/*
 * Holds a single static d0_2, created once at class initialisation with the ZeroOffsetFactory
 * singleton.
 */
package app.ui;

import androidx.compose.runtime.d0_2;

public abstract class LocalDefaults {
    public static final d0_2 localDefaults;

    static {
        ZeroOffsetFactory zeroOffsetFactory = ZeroOffsetFactory.INSTANCE;
        localDefaults = new d0_2(zeroOffsetFactory);
    }
}
