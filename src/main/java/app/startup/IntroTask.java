package app.startup;

import app.callbacks2.TwoArgCallback;
import app.onboarding.IntroViewModel;
import dm.ComposeHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The intro pager's start-up task, launched in IntroViewModel's scope when the pager is first
 * shown (ActionSuspendLambda kind 17, with kind 2). The tree holds no body of it, so it completes
 * at once.
 */
public final class IntroTask extends SuspendLambda implements TwoArgCallback {
    public final IntroViewModel viewModel;
    public final int kind;

    public IntroTask(IntroViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IntroTask(viewModel, continuation, kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IntroTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ComposeHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
