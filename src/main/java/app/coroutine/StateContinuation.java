/*
 * Continuation that stores resume state for FeedComponents.dismissKeyboard, including a
 * no-argument callback.
 */
package app.coroutine;

public final class StateContinuation extends qj.c_2 {
    public zj.a_2 callback;
    public Object result;
    public int label;

    public StateContinuation(oj.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters dismissKeyboard with null arguments and this object as the continuation.
        return FeedComponents.dismissKeyboard(null, null, null, this);
    }
}
