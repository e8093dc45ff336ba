/*
 * Continuation for UserProfileRepository.fetchCurrentUser. invokeSuspend keeps the value it is
 * given in result, sets the top bit of label and calls fetchCurrentUser again with this object.
 */
package app.concept.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final UserProfileRepository owner;

    public LoadContinuation(UserProfileRepository owner, ContinuationImpl continuation) {

        super(continuation);

        this.owner = owner;

    }

    @Override
    public final Object invokeSuspend(Object value) {

        result = value;

        // marks the continuation as resumed for the suspending call
        label |= 0x80000000;

        // Whatever fetchCurrentUser returns, including the suspension marker, goes straight back
        // to the caller.
        return owner.fetchCurrentUser(this);

    }
}
