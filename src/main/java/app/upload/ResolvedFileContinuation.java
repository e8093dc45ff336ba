/*
 * Resume state for UploadService.upload, keeping a callback, a resolved file, a credential model
 * and a search query across a suspension. invokeSuspend stores the result, sets label's sign bit
 * and re-enters upload with null arguments and this object.
 */
package app.upload;

import app.callbacks2.OneArgCallback;
import runtime.ContinuationImpl;

public final class ResolvedFileContinuation extends ContinuationImpl {
    public OneArgCallback callback;
    public ResolvedFile resolvedFile;
    public UploadCredentialModel config;
    public String searchQuery;
    public Object result;
    public int label;
    public final UploadService this$0;

    public ResolvedFileContinuation(UploadService uploadService, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = uploadService;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.upload(null, null, this);
    }
}
