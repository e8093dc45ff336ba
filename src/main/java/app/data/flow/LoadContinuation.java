/*
 * Resumes BlockedUserManager.block, storing the resumed result and calling block again with null
 * in place of its first argument and this continuation.
 */
package app.data.flow;

import continuations.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final BlockedUserManager owner;
    public Object result;
    public int stateLabel;
    public String key;

    public LoadContinuation(BlockedUserManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 is forced on, so label 1 becomes 0x80000001.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.block(null, this);
    }
}
