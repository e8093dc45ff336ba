/*
 * Besides result and label, it keeps a string key and a list while createAiVideo is suspended.
 * invokeSuspend sets label's sign bit and re-enters that method with null arguments and itself as
 * the continuation.
 */
package app.draft;

import java.util.ArrayList;
import runtime.ContinuationImpl;

/**
 * Saved state for resuming PublishServiceImpl.createAiVideo. The exceptions that method throws
 * pass straight through.
 */
public final class ConceptFormData extends ContinuationImpl {
    public String key;
    public ArrayList list;
    public Object result;
    public int label;
    public final PublishServiceImpl this$0;

    public ConceptFormData(PublishServiceImpl publishServiceImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = publishServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createAiVideo(null, null, null, this);
    }
}
