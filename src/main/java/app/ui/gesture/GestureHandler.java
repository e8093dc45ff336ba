/*
 * Gesture listener that runs the given event stream through a SuspendActionLambda in
 * BuildersKt2.runInContext. Each instance builds its own VelocityTracker and its own
 * TextFieldCallbacks, tagged 1 and pointing back at it.
 */
package app.ui.gesture;

import androidx.compose.foundation.MutatePriority;

import app.drafts.DraftCoroutine;
import app.serialization.SuspendActionLambda;
import app.ui.content2.IndexedValue;
import app.webview2.TextFieldCallbacks;

import coroutines.BuildersKt2;

import foundation.VelocityTracker;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GestureHandler implements GestureListener {
    public final IndexedValue value;
    public final TextFieldCallbacks callbacks;
    public final VelocityTracker velocityTracker;

    public GestureHandler(IndexedValue value) {
        this.value = value;
        this.callbacks = new TextFieldCallbacks(1, this);
        this.velocityTracker = new VelocityTracker();
    }

    @Override
    public final Object handleGesture(DraftCoroutine.events events, HandlerContinuation continuation) {
        MutatePriority mode = MutatePriority.Default;
        Object object = BuildersKt2.runInContext(new SuspendActionLambda(this, events, null), continuation);
        // A suspended result is passed up unchanged so the caller waits; any completed value is
        // replaced by Unit.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
