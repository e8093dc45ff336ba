/*
 * Resumes RecommendRepository.refreshRecommend for its owner: invokeSuspend records the delivered
 * result, sets the sign bit of label, and calls back in with false and this continuation.
 */
package app.concept5;

import coroutines.Continuation;

public final class LoadContinuation extends Continuation {
    public Object result;
    public int label;
    public final RecommendRepository owner;

    public LoadContinuation(RecommendRepository recommendRepository, Continuation continuation) {
        super(continuation);
        this.owner = recommendRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RecommendRepository.refreshRecommend(this.owner, false, this);
    }
}
