/*
 * Runs one of five actions over a shared ValueHolder, chosen by the kind set at construction.
 * Kinds 0 and 1 check the holder's drag state and may launch a ProgressTask on the stored scope.
 * Kinds 2, 3 and above launch a DelayedInvoke that carries the holder and the completion callback.
 * The three constructors differ in argument order: the first two fix kind 0 and 1, and the third
 * takes kind from the caller. invoke always returns Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.runtime.t2;
import app.async.BuildersKt2;
import app.async.CoroutineScope;
import app.callbacks2.ZeroArgCallback;
import app.core.Unit;
import app.profile2.DelayedInvoke;

public final class AsyncActionRunner implements ZeroArgCallback {
    /**
     * 0 hides when confirmed, 1 reacts to the current visibility, 2 and 3 pick DelayedInvoke
     * variants 0 and 1, and every other value picks variant 2.
     */
    public final int kind;
    public final ValueHolder holder;
    public final CoroutineScope scope;
    public final ZeroArgCallback onComplete;

    public AsyncActionRunner(ValueHolder valueHolder, CoroutineScope coroutineScope, ZeroArgCallback zeroArgCallback) {
        this.kind = 0;
        this.holder = valueHolder;
        this.scope = coroutineScope;
        this.onComplete = zeroArgCallback;
    }

    public AsyncActionRunner(ValueHolder valueHolder, ZeroArgCallback zeroArgCallback, CoroutineScope coroutineScope) {
        this.kind = 1;
        this.holder = valueHolder;
        this.onComplete = zeroArgCallback;
        this.scope = coroutineScope;
    }

    public AsyncActionRunner(CoroutineScope coroutineScope, ValueHolder valueHolder, ZeroArgCallback zeroArgCallback, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.holder = valueHolder;
        this.onComplete = zeroArgCallback;
    }

    // Runs the hide task only if the change to Hidden is confirmed, then reports completion.
    private Object hideIfConfirmed() {
        ValueHolder valueHolder = this.holder;
        // If confirmChange rejects Hidden, nothing is launched and onComplete is never reached
        // from here; a null answer would fail when unboxed to Boolean.
        if ((Boolean) valueHolder.dragState.confirmChange.invoke(Visibility.Hidden)) {
            ProgressTask progressTask = new ProgressTask(valueHolder, null, 3);
            // onComplete runs through the OnCompleteAction attached to the launched job, so it
            // follows the hide task rather than this call.
            BuildersKt2.launch(this.scope, null, progressTask, 3).onCompletion(new OnCompleteAction(valueHolder, this.onComplete, 0));
        }
        return Unit.INSTANCE;
    }

    private Object reactToCurrentValue() {
        ValueHolder valueHolder = this.holder;
        // Ordinal 1 calls onComplete at once and launches nothing; ordinal 2 launches ProgressTask
        // mode 4; any other ordinal launches mode 5.
        int ordinal = ((Visibility) ((t2) valueHolder.dragState.valueState).getValue()).ordinal();
        if (ordinal != 1) {
            CoroutineScope coroutineScope = this.scope;
            if (ordinal != 2) {
                BuildersKt2.launch(coroutineScope, null, new ProgressTask(valueHolder, null, 5), 3);
            } else {
                BuildersKt2.launch(coroutineScope, null, new ProgressTask(valueHolder, null, 4), 3);
            }
        } else {
            this.onComplete.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return this.hideIfConfirmed();
            }
            case 1: {
                return this.reactToCurrentValue();
            }
            case 2: {
                DelayedInvoke delayedInvoke = new DelayedInvoke(this.holder, this.onComplete, null, 0);
                BuildersKt2.launch(this.scope, null, delayedInvoke, 3);
                break;
            }
            case 3: {
                DelayedInvoke delayedInvoke = new DelayedInvoke(this.holder, this.onComplete, null, 1);
                BuildersKt2.launch(this.scope, null, delayedInvoke, 3);
                break;
            }
            default: {
                DelayedInvoke delayedInvoke = new DelayedInvoke(this.holder, this.onComplete, null, 2);
                BuildersKt2.launch(this.scope, null, delayedInvoke, 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
