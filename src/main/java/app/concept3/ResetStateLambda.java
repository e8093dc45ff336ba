/*
 * Runs a two-argument suspend block that sends DefaultStyle.secondary to SearchViewModel.onAction.
 * invoke builds a fresh copy through create and runs it at once with Unit. Both kinds do the same
 * work and never suspend, so Unit is returned directly.
 */
package app.concept3;

import app.callbacks2.TwoArgCallback;
import app.channel.DefaultStyle;
import app.channel.SearchViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ResetStateLambda extends SuspendLambda implements TwoArgCallback {
    public final SearchViewModel stateHolder;

    public final int kind;

    public ResetStateLambda(SearchViewModel stateHolder, Continuation continuation, int kind) {

        super(2, continuation);

        this.kind = kind;

        this.stateHolder = stateHolder;

    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {

        // Kind 0 stays 0 in the copy, and every other kind becomes 1.
        switch (kind) {

            case 0:
                return new ResetStateLambda(stateHolder, continuation, 0);

            default:
                return new ResetStateLambda(stateHolder, continuation, 1);

        }

    }

    @Override
    public final Object invoke(Object scope, Object continuationArg) {

        int currentKind = kind;

        Continuation continuation = (Continuation) continuationArg;

        switch (currentKind) {

            case 0:
                // The cast throws ClassCastException if the first argument is not a
                // CoroutineScope.
                return ((ResetStateLambda)create((CoroutineScope) scope, continuation)).invokeSuspend(Unit.INSTANCE);

            default:
                return ((ResetStateLambda)create((CoroutineScope) scope, continuation)).invokeSuspend(Unit.INSTANCE);

        }

    }

    @Override
    public final Object invokeSuspend(Object result) {

        int currentKind = kind;

        Unit unit = Unit.INSTANCE;

        SearchViewModel stateHolder = this.stateHolder;

        switch (currentKind) {

            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

                // A failed Result handed in on resume rethrows its exception here, before onAction
                // runs.
                ResultKt.throwOnFailure(result);

                // onAction receives DefaultStyle.secondary in both branches, so kind changes
                // nothing the caller can observe.
                stateHolder.onAction(DefaultStyle.secondary);

                break;

            default:
                CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(result);

                stateHolder.onAction(DefaultStyle.secondary);

                break;

        }

        return unit;

    }
}
