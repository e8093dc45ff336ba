/*
 * Pointer input handler that, for each PointerInputScope, runs a PointerInputCoroutine bound to
 * the tracker inside a coroutineScope call. The stored kind only selects the variant passed to the
 * coroutine: 0 for kind 0, and 1 for any other kind. The two paths otherwise match, and each
 * returns the suspension marker unchanged or Unit once the scope completes.
 */
package app.ui.content2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.ui.ProgressTracker;
import k2.PointerInputScope;
import kj.Unit;
import lk.BuildersKt2;
import oj.Continuation;
import pj.CoroutineSingletons;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int kind;
    public final ProgressTracker tracker;

    public PointerInputHandler(ProgressTracker progressTracker, int i) {
        this.kind = i;
        this.tracker = progressTracker;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (this.kind) {
            case 0:
                PointerInputCoroutine pointerInputCoroutine = new PointerInputCoroutine(pointerInputScope, this.tracker, null, 0);
                // The scope's result is passed back as-is when it is COROUTINE_SUSPENDED, so the
                // pointer framework resumes this handler later; any other result becomes Unit.
                Object coroutineScope = BuildersKt2.coroutineScope(pointerInputCoroutine, continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (coroutineScope == coroutineSingletons) {
                    return coroutineScope;
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 builds variant 1; for example, kind 5 does too.
                PointerInputCoroutine pointerInputCoroutine2 = new PointerInputCoroutine(pointerInputScope, this.tracker, null, 1);
                Object coroutineScope2 = BuildersKt2.coroutineScope(pointerInputCoroutine2, continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (coroutineScope2 == coroutineSingletons2) {
                    return coroutineScope2;
                }
                return Unit.INSTANCE;
        }
    }
}
