package app.concept.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for UserProfileRepository.loadMyConcepts. Resuming re-enters that call with
 * placeholder arguments and this continuation.
 */
public final class FetchContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final UserProfileRepository owner;

    public FetchContinuation(UserProfileRepository owner, ContinuationImpl continuation) {

        super(continuation);

        this.owner = owner;

    }

    @Override
    public final Object invokeSuspend(Object value) {

        result = value;

        // marks the continuation as resumed for the suspending call
        label |= 0x80000000;

        Object concepts = owner.loadMyConcepts(0, 0, null, this);

        // The suspension marker is passed straight up, and so is the Result the call returns (boxed,
        // as a suspend function returns it).
        return concepts;

    }
}
