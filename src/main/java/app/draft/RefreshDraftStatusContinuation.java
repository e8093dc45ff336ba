/*
 * Resume state for DraftManager.refreshDraftStatus, holding only result and label. invokeSuspend
 * sets label's sign bit and calls refreshDraftStatus again with false and this object as the
 * continuation.
 */
package app.draft;

import runtime.ContinuationImpl;

public final class RefreshDraftStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DraftManager this$0;

    public RefreshDraftStatusContinuation(DraftManager draftManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = draftManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshDraftStatus(false, this);
    }
}
