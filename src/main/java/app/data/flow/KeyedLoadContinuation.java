/*
 * Resumes BlockedConceptManager.block: the resumed result is stored, stateLabel gets bit 31, and
 * block runs again with null and this continuation.
 */
package app.data.flow;

import continuations.ContinuationImpl;

public final class KeyedLoadContinuation extends ContinuationImpl {
    public final BlockedConceptManager owner;
    public Object result;
    public int stateLabel;
    public String key;

    public KeyedLoadContinuation(BlockedConceptManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateLabel |= Integer.MIN_VALUE;
        // Whatever block returns, including the suspension marker, goes back to the caller as is.
        return this.owner.block(null, this);
    }
}
