/*
 * Continuation frame for SliderState.awaitGesture. Resuming records the result and re-enters
 * awaitGesture with this frame, passing null for the other arguments.
 */
package app.ui.content2;

import qj.ContinuationImpl;

public final class GestureContinuation extends ContinuationImpl {
    public final SliderState owner;
    public Object result;
    public int label;

    public GestureContinuation(SliderState sliderState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sliderState;
    }

    @Override // qj.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, so awaitGesture continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitGesture(null, null, null, this);
    }
}
