/*
 * Resumes FilteringCollector.emit in the same way as EmitContinuation: the resumed value is kept
 * and emit is re-entered with null and this object.
 */
package app.data.flow;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class PushContinuation extends ContinuationImpl {
    public final FilteringCollector owner;
    public int stateLabel;
    public Object value;


    public PushContinuation(FilteringCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Only bit 31 changes, so label 3 becomes 0x80000003.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
