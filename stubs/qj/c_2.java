// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl (renamed): the base of a suspend
// function's state machine, built on the caller's continuation.
package qj;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
