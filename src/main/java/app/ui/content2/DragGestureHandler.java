/*
 * Turns a gesture into a user-input drag on the owning SliderState by running a DragBlock inside
 * performDrag. A COROUTINE_SUSPENDED result is passed back unchanged so that the caller suspends
 * too.
 */
package app.ui.content2;

import app.drafts.DraftCoroutine;
import app.ui.gesture.GestureHandler;
import app.ui.gesture.GestureScope;
import kj.Unit;
import pj.CoroutineSingletons;
import v.UserInputMode;

public final class DragGestureHandler implements GestureHandler {
    public final SliderState owner;
    public final IndexedValue dragEvent;

    public DragGestureHandler(SliderState sliderState) {
        this.owner = sliderState;
        // Pairs index 0 with the slider state, built once for each handler.
        this.dragEvent = new IndexedValue(0, sliderState);
    }

    @Override // app.ui.gesture.GestureHandler
    public final Object onGesture(DraftCoroutine draftCoroutine, GestureScope gestureScope) {
        UserInputMode userInputMode = UserInputMode.UserInput;
        Object performDrag = this.owner.performDrag(userInputMode, new DragBlock(this, draftCoroutine, null), gestureScope);
        // Any result other than suspension is reported as Unit.
        return performDrag == CoroutineSingletons.COROUTINE_SUSPENDED ? performDrag : Unit.INSTANCE;
    }
}
