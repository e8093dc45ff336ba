/*
 * Resume state for the static DraftDataCache.clearLocalData, keeping a query word and a user key.
 * invokeSuspend stores the result, sets label's sign bit and calls clearLocalData with the saved
 * cache, null and itself.
 */
package app.draft;

import runtime.ContinuationImpl;

public final class MentionType extends ContinuationImpl {
    public String queryWord;
    public String userKey;
    public Object result;
    public int label;
    public final DraftDataCache this$0;

    public MentionType(DraftDataCache draftDataCache, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = draftDataCache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return DraftDataCache.clearLocalData(this.this$0, null, this);
    }
}
