/*
 * Suspend lambda that sends one search event to a BannerViewModel. Mode 0 sends loadMore, and any
 * other mode sends retry. invoke builds a fresh copy through create and runs its body at once with
 * Unit. The body never suspends, so the call returns Unit when it finishes.
 */
package app.banner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SearchDispatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final BannerViewModel viewModel;

    public SearchDispatchCoroutine(BannerViewModel viewModel, Continuation continuation, int mode) {
        // Arity 2 matches the Function2 shape: a CoroutineScope plus the Continuation.
        super(2, continuation);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        // The copy keeps mode 0, but any other mode becomes 1. It behaves the same, because
        // invokeSuspend also treats every nonzero mode as retry.
        switch (mode) {
            case 0:
                return new SearchDispatchCoroutine(viewModel, continuation, 0);
            default:
                return new SearchDispatchCoroutine(viewModel, continuation, 1);
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int i = mode;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // A new instance is used for each call, so this lambda's own state is never reused
                // across invocations.
                SearchDispatchCoroutine obsSearchFlow = (SearchDispatchCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                obsSearchFlow.invokeSuspend(unit);
                return unit;
            default:
                SearchDispatchCoroutine visCleanupCoroutine = (SearchDispatchCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                visCleanupCoroutine.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public Object invokeSuspend(Object obj) {
        int i = mode;
        Unit unit = Unit.INSTANCE;
        BannerViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If the coroutine resumes with a failure result, throwOnFailure rethrows it and
                // no event is sent.
                ResultKt.throwOnFailure(obj);
                viewModel.onAction(SearchEvent.loadMore);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                viewModel.onAction(SearchEvent.retry);
                return unit;
        }
    }
}
