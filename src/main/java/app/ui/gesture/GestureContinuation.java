/*
 * Suspension state for GestureController.handleGesture. It records the result, marks label with
 * the sign bit as a resume, and re-enters handleGesture with itself.
 */
package app.ui.gesture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GestureContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GestureController owner;

    public GestureContinuation(GestureController gestureController, ContinuationImpl continuation) {
        super(continuation);
        this.owner = gestureController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GestureController.handleGesture(this.owner, this);
    }
}
