/*
 * Zero-argument action whose behaviour is chosen by kind: kind 0 builds a ValueHolder from the
 * flag, the action and the three captured objects, and any other kind runs a guarded click. In the
 * click path an enabled instance simply runs action. Otherwise it sets the first state to true and
 * the other two to false, then starts DelayedFlagCoroutine on a fresh scope. The three Object
 * fields are cast per kind, so they must hold the types the chosen branch expects.
 */
package app.ui;

import androidx.compose.runtime.z0_2;
import app.callbacks2.OneArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.comment2.DelayedFlagCoroutine;
import continuation.CoroutineContext;
import coroutines.BuildersKt;
import coroutines.DispatcherHolder;
import coroutines.Job;
import dm.ComposeHelpers;
import kotlin.Unit;
import scheduler.DefaultScheduler;
import scopes.ContextScope;
import scopes.DispatcherProvider;

public final class DelegatingAction implements ZeroArgCallback {
    public final int kind;
    public final boolean enabled;
    public final ZeroArgCallback action;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public DelegatingAction(boolean enabled, ZeroArgCallback action, Object primary, Object secondary,
            Object tertiary, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0:
                {
                    ZeroArgCallback callback = (ZeroArgCallback) primary;
                    DragState dragState = (DragState) secondary;
                    OneArgCallback onChange = (OneArgCallback) tertiary;
                    boolean enabled = this.enabled;
                    ZeroArgCallback action = this.action;
                    return new ValueHolder(enabled, action, callback, dragState, onChange);
                }
            default:
                {
                    z0_2 shownState = (z0_2) primary;
                    z0_2 secondState = (z0_2) secondary;
                    z0_2 thirdState = (z0_2) tertiary;
                    // The flags are set before launching, so the coroutine starts with shownState
                    // true and secondState false, and it receives both states to work on.
                    if (this.enabled) {
                        this.action.invoke();
                    } else {
                        shownState.setValue(Boolean.TRUE);
                        Boolean off = Boolean.FALSE;
                        secondState.setValue(off);
                        thirdState.setValue(off);
                        // A supervisor job combined with DispatcherProvider.dispatcher gives the
                        // coroutine a new scope, created again on every disabled click.
                        Job job = BuildersKt.supervisorJob();
                        DefaultScheduler scheduler = DispatcherHolder.defaultDispatcher;
                        CoroutineContext context = ComposeHelpers.plusContext(job, DispatcherProvider.dispatcher);
                        BuildersKt.launch(new ContextScope(context), null,
                                new DelayedFlagCoroutine(secondState, shownState, null, 0), 3);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
