/*
 * Resume state for the static DraftManager.runPolling. invokeSuspend records the result, sets
 * label's sign bit and calls runPolling with the saved manager and this object.
 */
package app.draft;

import runtime.ContinuationImpl;

public final class RunPollingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DraftManager this$0;

    public RunPollingContinuation(DraftManager draftManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = draftManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return DraftManager.runPolling(this.this$0, this);
    }
}
