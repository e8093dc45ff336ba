/*
 * Resumes BlockedUserManager.loadBlocked by saving the resumed value and calling loadBlocked again
 * with this continuation, returning its result directly.
 */
package app.data.flow;

import continuations.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {
    public final BlockedUserManager owner;
    public int stateLabel;
    public Object value;

    public WriteContinuation(BlockedUserManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sets bit 31 and keeps the rest.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.loadBlocked(this);
    }
}
