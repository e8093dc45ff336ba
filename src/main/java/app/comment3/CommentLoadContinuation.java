/*
 * Continuation frame for CommentListController.fetchRecommendedFeeds; its fields keep that call's
 * locals across suspensions. invokeSuspend stores the resumed result, sets the top bit of
 * resultState and re-enters fetchRecommendedFeeds with placeholder arguments and itself as
 * continuation.
 */
package app.comment3;

import app.config.HttpRequest2;

import coroutines.Continuation;

public final class CommentLoadContinuation extends Continuation {

    public HttpRequest2 page;
    public boolean hasMore;
    public int pageIndex;
    public Object result;
    public int resultState;

    public final CommentListController owner;

    public CommentLoadContinuation(CommentListController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultState |= Integer.MIN_VALUE;
        return owner.fetchRecommendedFeeds(null, null, false, 0, this);
    }
}
