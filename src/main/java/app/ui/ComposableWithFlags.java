/*
 * Replays one ComposableSlots.content call with every argument captured at construction: a title
 * string and title lambda, selected and expanded flags, dispatch and scope holders, three content
 * lambdas, elevations, padding and a cache. invoke forwards them in declaration order, then the
 * composer and a mask derived from the stored flags, and returns Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;
import app.callbacks2.TwoArgCallback;
import app.composition.ComposableCache;
import app.core.Unit;
import app.dispatch.DispatchState;
import app.layout.PaddingValues;
import app.scope.ScopeHolder;

public final class ComposableWithFlags
implements TwoArgCallback {
    /**
     * Receiver of the replayed call rather than one of its arguments.
     */
    public final ComposableSlots slots;
    public final String title;
    public final TwoArgCallback titleContent;
    public final boolean selected;
    public final boolean expanded;
    public final DispatchState dispatchState;
    public final ScopeHolder scopeHolder;
    public final TwoArgCallback leadingContent;
    public final TwoArgCallback trailingContent;
    public final TwoArgCallback bodyContent;
    public final Elevations elevations;
    public final PaddingValues padding;
    public final ComposableCache cache;
    public final int flags;

    public ComposableWithFlags(ComposableSlots composableSlots, String title, TwoArgCallback titleContent, boolean selected, boolean expanded, DispatchState dispatchState, ScopeHolder scopeHolder, TwoArgCallback leadingContent, TwoArgCallback trailingContent, TwoArgCallback bodyContent, Elevations elevations, PaddingValues paddingValues, ComposableCache composableCache, int flags) {
        this.slots = composableSlots;
        this.title = title;
        this.titleContent = titleContent;
        this.selected = selected;
        this.expanded = expanded;
        this.dispatchState = dispatchState;
        this.scopeHolder = scopeHolder;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.bodyContent = bodyContent;
        this.elevations = elevations;
        this.padding = paddingValues;
        this.cache = composableCache;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed value is unboxed and ignored; only the stored flags, with bit 0
        // set, go through u_2.M, so flags 4 is sent as u_2.M(5).
        int changed = u_2.M(this.flags | 1);
        this.slots.content(this.title, this.titleContent, this.selected, this.expanded, this.dispatchState, this.scopeHolder, this.leadingContent, this.trailingContent, this.bodyContent, this.elevations, this.padding, this.cache, composer, changed);
        return Unit.INSTANCE;
    }
}
