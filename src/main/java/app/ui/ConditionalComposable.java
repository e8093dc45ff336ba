/*
 * Wraps a fixed SlotLayout.layout call as a two-argument composable callback; the incoming change
 * mask decides whether layout or composer.V is called.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import app.callbacks2.TwoArgCallback;
import app.composition.ComposableCache;
import app.core.Unit;
import app.ui.content2.DelegatingIntrinsics;

public final class ConditionalComposable implements TwoArgCallback {
    public final int flags;
    public final ComposableCache cache;
    public final ComposableCache altCache;
    public final TwoArgCallback primary;
    public final TwoArgCallback secondary;
    public final DelegatingIntrinsics intrinsics;
    public final TwoArgCallback fallback;

    public ConditionalComposable(int flags, ComposableCache composableCache, ComposableCache altComposableCache, TwoArgCallback primary, TwoArgCallback secondary, DelegatingIntrinsics delegatingIntrinsics, TwoArgCallback fallback) {
        this.flags = flags;
        this.cache = composableCache;
        this.altCache = altComposableCache;
        this.primary = primary;
        this.secondary = secondary;
        this.intrinsics = delegatingIntrinsics;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // This callback does read the mask: composer.S receives bit 0 and whether the low two bits
        // differ from 2, so changed 2 passes false and changed 3 passes true.
        int changed = ((Number) changedArg).intValue();
        // Skips recomposition when the parameters are unchanged.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            TwoArgCallback fallback = this.fallback;
            // The stored flags are layout's first argument, while the mask passed is always 0.
            SlotLayout.layout(this.flags, this.cache, this.altCache, this.primary, this.secondary, this.intrinsics, fallback, composer, 0);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
