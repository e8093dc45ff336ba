/*
 * Resumes FilteringCollector.emit: it keeps the resumed value and re-enters emit with null and
 * itself, returning whatever emit gives back.
 */
package app.data.flow;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public final FilteringCollector owner;
    public int stateLabel;
    public Object value;


    public EmitContinuation(FilteringCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sets bit 31 only, so label 2 becomes 0x80000002.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
