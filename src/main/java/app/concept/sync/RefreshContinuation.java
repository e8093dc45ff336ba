/*
 * Continuation for ProfileService.isFollowing. invokeSuspend keeps the value it is given in
 * result, sets the top bit of label and calls isFollowing again with this object.
 */
package app.concept.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final ProfileService owner;

    public RefreshContinuation(ProfileService owner, ContinuationImpl continuation) {

        super(continuation);

        this.owner = owner;

    }

    @Override
    public final Object invokeSuspend(Object value) {

        result = value;

        // marks the continuation as resumed for the suspending call
        label |= 0x80000000;

        // The first argument is null here, and whatever isFollowing returns, including the
        // suspension marker, goes straight up.
        return owner.isFollowing(null, this);

    }
}
