/*
 * Coroutine lambda that checks an incoming integer tick against a lowered limit and raises a
 * one-shot flag when the tick reaches it. create copies the captured settings into a fresh
 * instance bound to a continuation and stores the tick, invoke chains create and invokeSuspend,
 * and invokeSuspend runs the check. The reached MutableState is shared with the caller. It is set
 * to false while the tick is below the threshold, and set to true with onReached called the first
 * time the tick reaches it, so the callback fires once per crossing until the tick drops back
 * below.
 */
package app.concept2;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThresholdWatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Tick for this run; create sets it from its first argument, not the constructor, so it stays
     * 0 on an instance that create did not build.
     */
    public int tick;
    /**
     * Selects the margin used in invokeSuspend: variant 0 subtracts 5 from the limit, and any
     * other value subtracts 12.
     */
    public final int variant;
    public final Function0 onReached;
    public final MutableState<String> errorMessage;
    public final boolean enabled;
    public final boolean paused;
    public final boolean muted;
    /**
     * Edge flag shared with the caller; while it is true, further ticks at or above the threshold
     * do not call onReached again.
     */
    public final MutableState<Boolean> reached;
    public final int limit;

    public ThresholdWatcher(
        final int limit,
        final boolean enabled,
        final boolean muted,
        final boolean paused,
        final Function0 onReached,
        final MutableState<String> errorMessage,
        final MutableState<Boolean> reached,
        final Continuation completion,
        final int variant
    ) {
        super(2, completion);
        this.variant = variant;
        this.onReached = onReached;
        this.limit = limit;
        this.enabled = enabled;
        this.muted = muted;
        this.paused = paused;
        this.errorMessage = errorMessage;
        this.reached = reached;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        final MutableState<Boolean> reached = this.reached;
        final int limit = this.limit;
        final boolean enabled = this.enabled;
        final boolean muted = this.muted;
        final boolean paused = this.paused;
        final Function0 onReached = this.onReached;
        final MutableState<String> errorMessage = this.errorMessage;
        // Each call builds a new instance, so every tick gets its own tick field while all
        // instances share the same reached and errorMessage states.
        final ThresholdWatcher value = new ThresholdWatcher(limit, enabled, muted, paused, onReached, errorMessage, reached, continuation, this.variant);
        value.tick = ((Number) obj).intValue();
        return value;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // p1 may be any Number; it is narrowed with intValue and reboxed so create can read it the
        // same way.
        final ThresholdWatcher thresholdWatcher = (ThresholdWatcher) this.create(Integer.valueOf(((Number) p1).intValue()), (Continuation) p2);
        final Unit value2 = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned; every branch of
        // invokeSuspend also returns Unit.
        thresholdWatcher.invokeSuspend(value2);
        return value2;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED;
        switch (this.variant) {
            case 0: {
                coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failed Result, before any state is touched.
                ResultKt.throwOnFailure(o);
                // Nothing changes when the watcher is disabled, muted or paused, when the limit is
                // not positive, or when an error message is set; reached keeps its last value.
                if (this.enabled && !this.muted && !this.paused
                    && this.limit > 0
                    && this.errorMessage.getValue() == null)
                {
                    int n = this.limit;
                    // The margin applies only above 5: limit 20 gives threshold 15, while limits 4
                    // and 5 stay as they are.
                    if (n > 5) {
                        n -= 5;
                    }
                    // With threshold 15: tick 14 sets reached false; tick 15 with reached false
                    // sets it true and calls onReached; tick 16 with reached already true does
                    // nothing.
                    if (this.tick < n) {
                        this.reached.setValue(false);
                    }
                    else if (!(boolean) this.reached.getValue() && this.tick >= n) {
                        // reached is set before onReached runs, so the flag already reads true if
                        // the callback checks it.
                        this.reached.setValue(true);
                        this.onReached.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (this.enabled && !this.muted
                    && !this.paused && this.limit > 0
                    && this.errorMessage.getValue() == null)
                {
                    int n = this.limit;
                    // Limit 30 gives threshold 18; limits from 1 to 12 are used unchanged.
                    if (n > 12) {
                        n -= 12;
                    }
                    if (this.tick < n) {
                        this.reached.setValue(false);
                    }
                    else if (!(boolean) this.reached.getValue() && this.tick >= n) {
                        this.reached.setValue(true);
                        this.onReached.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (this.enabled && !this.muted
                    && !this.paused && this.limit > 0
                    && this.errorMessage.getValue() == null)
                {
                    int n = this.limit;
                    // Same rule as variant 1: limit 25 gives threshold 13.
                    if (n > 12) {
                        n -= 12;
                    }
                    if (this.tick < n) {
                        this.reached.setValue(false);
                    }
                    else if (!(boolean) this.reached.getValue() && this.tick >= n) {
                        this.reached.setValue(true);
                        this.onReached.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                if (this.enabled && !this.muted
                    && !this.paused && this.limit > 0
                    && this.errorMessage.getValue() == null)
                {
                    int n = this.limit;
                    // Every variant other than 0, 1 and 2 uses this same 12 margin.
                    if (n > 12) {
                        n -= 12;
                    }
                    if (this.tick < n) {
                        this.reached.setValue(false);
                    }
                    else if (!(boolean) this.reached.getValue() && this.tick >= n) {
                        this.reached.setValue(true);
                        this.onReached.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
