/*
 * Resume state for PublishServiceImpl.fetchDrafts, with no saved values beyond result and label.
 * invokeSuspend stores the result, flags label with its sign bit and calls fetchDrafts with
 * itself.
 */
package app.draft;

import runtime.ContinuationImpl;

public final class FetchDraftsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PublishServiceImpl this$0;

    public FetchDraftsContinuation(PublishServiceImpl publishServiceImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = publishServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDrafts(this);
    }
}
