/*
 * Continuation frame for SliderState.performDrag. Resuming stores the result and re-enters
 * performDrag with this frame.
 */
package app.ui.content2;

import qj.ContinuationImpl;

public final class DragContinuation extends ContinuationImpl {
    public final SliderState owner;
    public Object result;
    public int label;

    public DragContinuation(SliderState sliderState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sliderState;
    }

    @Override // qj.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells performDrag that it is resuming this frame rather than
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.performDrag(null, null, this);
    }
}
