/*
 * A coroutine continuation that passes itself to a stored function each time it resumes, so that
 * function can read the resumed value from result and its progress from state.
 */
package app.serialization2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ResumableContinuation extends ContinuationImpl {
    public final Function1<Object, Object> body;
    public int state;
    public Object result;

    public ResumableContinuation(Function1<Object, Object> body, Continuation<Object> completion) {
        super(completion);
        this.body = body;
    }

    // Stores the resumed value, flags the state as resumed and re-enters the block.
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting only the sign bit keeps the lower bits unchanged, so state 1 becomes 0x80000001
        // and clearing that bit gives 1 back.
        this.state |= Integer.MIN_VALUE;
        return this.body.invoke(this);
    }
}
