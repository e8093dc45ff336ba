package app.comment.list;

import app.callbacks2.TwoArgCallback;
import dm.ComposeHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Shows a tab of the concept picker, loading its first page when it is still empty
 * (ActionSuspendLambda kind 4 launches it with RECOMMEND when the sheet opens). kind is the
 * task's index in its group; each kind selects the tab.
 */
public final class SelectTabTask extends SuspendLambda implements TwoArgCallback {
    public final ConceptTab tab;
    public final ConceptSelectionViewModel viewModel;
    public final int kind;

    public SelectTabTask(ConceptTab tab, ConceptSelectionViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.tab = tab;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectTabTask(tab, viewModel, continuation, kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectTabTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ComposeHelpers.throwOnFailure(obj);
        viewModel.selectTab(tab);
        return Unit.INSTANCE;
    }
}
