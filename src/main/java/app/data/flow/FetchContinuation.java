/*
 * Resumes BlockedConceptManager.unblock by saving the resumed result and calling unblock again
 * with null and this continuation, passing its return value back untouched.
 */
package app.data.flow;

import continuations.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public final BlockedConceptManager owner;
    public Object result;
    public int stateLabel;
    public String key;

    public FetchContinuation(BlockedConceptManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 is set and the other bits are kept.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.unblock(null, this);
    }
}
