/*
 * Keeps the block, fling state, result and label across a suspension in Flinger.fling. It has no
 * owner, so resuming calls the static fling with null and zero arguments plus itself.
 */
package app.ui.gesture;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

import uistate.FlingState;

public final class FlingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Function1 block;
    public FlingState state;

    public FlingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Flinger.fling(null, 0L, null, this);
    }
}
