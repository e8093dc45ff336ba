/*
 * Resume state for the static DraftDataCache.loadLocalCache, which takes the cache explicitly.
 * invokeSuspend keeps the result, sets label's sign bit and calls it again with the saved cache
 * and this object.
 */
package app.draft;

import coroutines.Continuation;
import runtime.ContinuationImpl;

public final class ConceptEditState extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final DraftDataCache this$0;

    public ConceptEditState(DraftDataCache draftDataCache, Continuation continuation) {
        super(continuation);
        this.this$0 = draftDataCache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return DraftDataCache.loadLocalCache(this.this$0, this);
    }
}
