/*
 * Resume state for the static DraftDataCache.refreshFromServer, keeping two ints and a user key.
 * invokeSuspend saves the result, sets label's sign bit and calls refreshFromServer with the saved
 * cache, zero and null arguments and itself.
 */
package app.draft;

import runtime.ContinuationImpl;

public final class InitListener extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public final DraftDataCache this$0;
    public Object result;
    public String userKey;
    public int label;

    public InitListener(DraftDataCache draftDataCache, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = draftDataCache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return DraftDataCache.refreshFromServer(this.this$0, 0, 0, null, this);
    }
}
