/*
 * Resumes BlockedUserManager.unblock: the resumed result is saved and unblock is called again with
 * null and this continuation, its return passed through.
 */
package app.data.flow;

import continuations.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public final BlockedUserManager owner;
    public Object result;
    public int stateLabel;
    public String key;


    public RefreshContinuation(BlockedUserManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 is set, so label 1 reads 0x80000001 afterwards.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.unblock(null, this);
    }
}
