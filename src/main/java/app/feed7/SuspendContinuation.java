/*
 * Suspension frame for dismissWithKeyboard, holding the saved callback, label and resumed result.
 */
package app.feed7;

import app.callbacks2.ZeroArgCallback;
import continuations.ContinuationImpl;
import coroutinesapi.Continuation;
import app.concept.ui.ConceptDialogsKt;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public ZeroArgCallback callback;
    public int label;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption, which dismissWithKeyboard checks when it is
        // re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return ConceptDialogsKt.dismissWithKeyboard(null, null, null, this);
    }
}
