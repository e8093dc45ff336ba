// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl (renamed): the base of a suspend
// function's state machine, built on the caller's continuation.
package continuations;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
