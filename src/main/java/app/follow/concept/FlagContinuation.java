/*
 * Suspension state for FollowConceptService.setFollowing. It keeps a saved flag, the last result
 * and a label, and on resume it re-enters setFollowing with itself.
 */
package app.follow.concept;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public int label;
    public final FollowConceptService owner;

    public FlagContinuation(FollowConceptService followConceptService, ContinuationImpl continuation) {
        super(continuation);
        this.owner = followConceptService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setFollowing(null, false, this);
    }
}
