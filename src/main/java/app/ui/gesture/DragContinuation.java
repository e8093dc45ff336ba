/*
 * Saves the drag target, enter event, result and label while GestureController.handleDrag is
 * suspended, and re-enters handleDrag with itself on resume.
 */
package app.ui.gesture;

import dragdrop.DragEnterEvent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DragContinuation extends ContinuationImpl {
    public DragTarget target;
    public DragEnterEvent animation;
    public Object result;
    public int label;
    public final GestureController owner;

    public DragContinuation(GestureController gestureController, ContinuationImpl continuation) {
        super(continuation);
        this.owner = gestureController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label lets handleDrag see a resumed call.
        this.label |= Integer.MIN_VALUE;
        return GestureController.handleDrag(this.owner, null, this);
    }
}
