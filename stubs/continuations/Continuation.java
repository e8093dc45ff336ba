// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl (renamed): the base of a suspend
// function's state machine, built on the caller's continuation.
package continuations;

public abstract class Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Continuation(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
