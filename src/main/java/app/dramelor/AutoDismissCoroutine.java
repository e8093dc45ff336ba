/*
 * Runs a one-shot check when launched and invokes onDismiss only if visibleState is true and the
 * message list has more items while no load, refresh or load-more is in flight. The same check
 * runs for every kind value; kind is only carried so that create can rebuild a copy with the same
 * value. invoke makes a fresh instance bound to the given continuation and runs its body at once
 * with Unit. The body never suspends, so it completes in that single call and returns Unit.
 */
package app.dramelor;

import androidx.compose.runtime.b3_2;

import app.feed2.MessageListState;

import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AutoDismissCoroutine extends SuspendLambda implements TwoArgCallback {
    public final int kind;
    public final MessageListState editor;
    public final ZeroArgCallback onDismiss;
    public final b3_2 visibleState;

    public AutoDismissCoroutine(MessageListState messageListState, ZeroArgCallback onDismissCallback, b3_2 state, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.editor = messageListState;
        this.onDismiss = onDismissCallback;
        this.visibleState = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; the new instance receives the same captured state,
        // callback and visibility holder, so a relaunch behaves exactly like the first launch.
        switch (this.kind) {
            case 0:
                return new AutoDismissCoroutine(this.editor, this.onDismiss, this.visibleState, continuation, 0);
            case 1:
                return new AutoDismissCoroutine(this.editor, this.onDismiss, this.visibleState, continuation, 1);
            default:
                return new AutoDismissCoroutine(this.editor, this.onDismiss, this.visibleState, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 0:
                // Each call builds a new instance through create rather than reusing this one, so
                // no step state leaks from one launch into the next.
                return ((AutoDismissCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((AutoDismissCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AutoDismissCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A resume result that carries a failure is rethrown here, before any state is
                // read or the callback can run.
                ResultKt.throwOnFailure(result);
                // visibleState must hold a Boolean; a null value or any other type throws on this
                // cast instead of being read as false.
                if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                    MessageListState messageListState = this.editor;
                    // Example: hasMore true with loading, refreshing and loadingMore all false
                    // runs the callback once; any one of those three flags being true, or hasMore
                    // false, leaves it uncalled.
                    if (messageListState.getHasMore() && !messageListState.isLoading() && !messageListState.isRefreshing()) {
                        if (!messageListState.isLoadingMore()) {
                            this.onDismiss.invoke();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                    MessageListState messageListState2 = this.editor;
                    if (messageListState2.getHasMore() && !messageListState2.isLoading() && !messageListState2.isRefreshing()) {
                        if (!messageListState2.isLoadingMore()) {
                            this.onDismiss.invoke();
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                    MessageListState messageListState3 = this.editor;
                    if (messageListState3.getHasMore() && !messageListState3.isLoading() && !messageListState3.isRefreshing()) {
                        if (!messageListState3.isLoadingMore()) {
                            this.onDismiss.invoke();
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
