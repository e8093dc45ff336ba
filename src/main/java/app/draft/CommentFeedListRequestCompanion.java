/*
 * Resume state for DraftManager.loadDraftItems, keeping one saved int in I$0. invokeSuspend
 * records the result, sets label's sign bit and re-enters loadDraftItems with zero arguments and
 * this object.
 */
package app.draft;

import runtime.ContinuationImpl;

public final class CommentFeedListRequestCompanion extends ContinuationImpl {
    public int I$0;
    public final DraftManager this$0;
    public Object result;
    public int label;

    public CommentFeedListRequestCompanion(DraftManager draftManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = draftManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadDraftItems(0, 0, this);
    }
}
