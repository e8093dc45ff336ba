/*
 * Resume state for MappingCollector.emit: invokeSuspend stores the value it was resumed with,
 * flags label, and calls emit again with a null value and this object as the continuation.
 */
package app.draft;

import coroutines.Continuation;
import app.home.ui.MappingCollector;
import runtime.ContinuationImpl;

public final class CommentCreateRequestCompanion extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public CommentCreateRequestCompanion(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit flags this as a resumed call and leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
