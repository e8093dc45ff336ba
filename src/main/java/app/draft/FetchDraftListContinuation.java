/*
 * Resume state for DraftDataCache.fetchDraftList, saving a cursor, a user key, two ints and a
 * boolean across a suspension. invokeSuspend sets label's sign bit and calls fetchDraftList again
 * with zero, null and false arguments and itself.
 */
package app.draft;

import runtime.ContinuationImpl;

public final class FetchDraftListContinuation extends ContinuationImpl {
    public String cursor;
    public int I$0;
    public int I$1;
    public final DraftDataCache this$0;
    public Object result;
    public String userKey;
    public boolean Z$0;
    public int label;

    public FetchDraftListContinuation(DraftDataCache draftDataCache, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = draftDataCache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDraftList(0, 0, null, false, this);
    }
}
