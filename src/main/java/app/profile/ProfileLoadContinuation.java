/*
 * Carries the suspended state of FeedActionHandler.execute. invokeSuspend stores the resumed
 * value, marks label, and re-enters execute with this continuation, passing null and false for its
 * other arguments.
 */
package app.profile;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileLoadContinuation
    extends ContinuationImpl {

    public boolean savedFlag;

    public Object result;

    public int label;

    public final FeedActionHandler handler;

    public ProfileLoadContinuation(FeedActionHandler profileViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.handler = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit tells execute() that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.handler.execute(null, false, this);
    }
}
