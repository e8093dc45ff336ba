/*
 * Resumes BlockedConceptManager.loadBlocked, keeping the resumed value and calling loadBlocked
 * again with this continuation as its only argument.
 */
package app.data.flow;

import continuations.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public final BlockedConceptManager owner;
    public int stateLabel;
    public Object value;


    public ReadContinuation(BlockedConceptManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sets bit 31 and leaves the label's low bits.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.loadBlocked(this);
    }
}
