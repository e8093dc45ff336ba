/*
 * Continuation for HapticFeedback.playPattern. invokeSuspend keeps the value it is given in
 * result, sets the top bit of label and calls playPattern again with this object.
 */
package app.concept.fetch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrefetchContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final HapticFeedback owner;

    public PrefetchContinuation(HapticFeedback owner, ContinuationImpl continuation) {

        super(continuation);

        this.owner = owner;

    }

    @Override
    public final Object invokeSuspend(Object value) {

        result = value;

        // marks the continuation as resumed for the suspending call
        label |= 0x80000000;

        // Whatever playPattern returns, including the suspension marker, goes straight back to the
        // caller.
        return owner.playPattern(this);

    }
}
