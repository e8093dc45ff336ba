/*
 * A suspend lambda that receives a Boolean and reacts to it in one of two ways, chosen by kind.
 * invoke builds a fresh copy through create, which stores the Boolean in enabled, then runs that
 * copy's body at once with Unit. Kind 0 stops the ProgressTracker when the value is false. Kind 1
 * refreshes the SingleVideoFeedViewModel when the value is true; when it is false, it clears the
 * items to an empty list and sets the loading state to FeedLoading. Neither body suspends, so each
 * call finishes before returning.
 */
package app.ui.content2;

import app.callbacks2.TwoArgCallback;
import app.pelvalia.FeedLoading;
import app.pelvalia.SingleVideoFeedViewModel;
import app.lambda.EmptyList;
import app.ui.ProgressTracker;
import dm.ComposeHelpers;
import kj.Unit;
import oj.Continuation;
import pj.CoroutineSingletons;
import qj.SuspendLambda;

public final class FlowCollectCoroutine extends SuspendLambda implements TwoArgCallback {
    /**
     * 0 means target is a ProgressTracker; any other value means it is a SingleVideoFeedViewModel.
     */
    public final int kind;
    public final Object target;
    /**
     * Set only on copies made by create, never on the instance built by the constructor;
     * invokeSuspend reads it.
     */
    public boolean enabled;

    public FlowCollectCoroutine(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.target = obj;
    }

    @Override // qj.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                FlowCollectCoroutine flowCollectCoroutine = new FlowCollectCoroutine((ProgressTracker) this.target, continuation, 0);
                flowCollectCoroutine.enabled = ((Boolean) obj).booleanValue();
                return flowCollectCoroutine;
            default:
                FlowCollectCoroutine flowCollectCoroutine2 = new FlowCollectCoroutine((SingleVideoFeedViewModel) this.target, continuation, 1);
                flowCollectCoroutine2.enabled = ((Boolean) obj).booleanValue();
                return flowCollectCoroutine2;
        }
    }

    @Override // app.callbacks2.TwoArgCallback
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Boolean bool = (Boolean) obj;
        // Unboxing throws NullPointerException if the emitted value is null.
        bool.booleanValue();
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                Unit unit = Unit.INSTANCE;
                ((FlowCollectCoroutine) create(bool, continuation)).invokeSuspend(unit);
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                ((FlowCollectCoroutine) create(bool, continuation)).invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // qj.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeHelpers.throwOnFailure(obj);
                if (!this.enabled) {
                    ((ProgressTracker) obj2).stop();
                }
                return unit;
            default:
                SingleVideoFeedViewModel singleVideoFeedViewModel = (SingleVideoFeedViewModel) obj2;
                boolean z = this.enabled;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeHelpers.throwOnFailure(obj);
                // Example: true calls refresh only, while false skips refresh and sets items to
                // EmptyList and loading to FeedLoading.
                if (z) {
                    singleVideoFeedViewModel.refresh();
                }
                if (!z) {
                    singleVideoFeedViewModel.items.setValue(null, EmptyList.INSTANCE);
                    singleVideoFeedViewModel.loadingState.setValue(null, FeedLoading.INSTANCE);
                }
                return unit;
        }
    }
}
