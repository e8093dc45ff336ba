/*
 * Holds the state of a suspended VideoRouteHandler.loadFeedDetail call. When resumed, it stores
 * the result, sets the sign bit of label and re-enters loadFeedDetail with itself, passing null
 * and false for the other arguments.
 */
package app.video2;

import coroutine.Continuation;

public final class FetchContinuation extends Continuation {

    public String firstValue;

    public String secondValue;

    public String thirdValue;

    public boolean flag;

    public Object result;

    public int label;

    public final VideoRouteHandler handler;

    public FetchContinuation(VideoRouteHandler videoRouteHandler, Continuation continuation) {
        super(continuation);
        this.handler = videoRouteHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return VideoRouteHandler.loadFeedDetail(this.handler, null, false, null, null, this);
    }
}
