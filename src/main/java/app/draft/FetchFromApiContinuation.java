/*
 * Resume state for DraftDataCache.fetchFromApi, keeping one int and a file path. invokeSuspend
 * records the result, sets label's sign bit and re-enters fetchFromApi with zero and null
 * arguments and this object.
 */
package app.draft;

import runtime.ContinuationImpl;

public final class FetchFromApiContinuation extends ContinuationImpl {
    public int I$0;
    public String filePath;
    public Object result;
    public int label;
    public final DraftDataCache this$0;

    public FetchFromApiContinuation(DraftDataCache draftDataCache, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = draftDataCache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchFromApi(0, 0, null, this);
    }
}
