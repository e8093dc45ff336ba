/*
 * Composable content slot that passes its index to a cached composable. content runs only when
 * composer.S returns true, given the low bit of changed and whether its low two bits differ from
 * 2; otherwise composer.V is called.
 */
package app.pager;

import androidx.compose.runtime.t_2;

import app.callbacks2.TwoArgCallback;

import composable.ComposableCache;

import kotlin.Unit;

public final class SlotContent implements TwoArgCallback {

    public final ComposableCache content;

    public final int index;

    public final int variant;

    public SlotContent(ComposableCache composableCache, int index, int variant) {
        this.variant = variant;
        this.content = composableCache;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        t_2 composer = (t_2) obj;
        int changed = (Integer) obj2;
        // variant only picks the last argument passed to content: 0 passes 48, and any other value
        // passes 0.
        switch (variant) {
            case 0:
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    this.content.invoke(Integer.valueOf(this.index), composer, 48);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            default:
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    this.content.invoke(Integer.valueOf(this.index), composer, 0);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
        }
    }
}
