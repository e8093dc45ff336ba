/*
 * Holds suspension state for FeedActionHandler.execute. invokeSuspend stores the resumed result,
 * marks label, and re-enters execute with null, false and this continuation.
 */
package app.update;

import app.profile.FeedActionHandler;

import qj.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object LocalMediaFilterType;
    public String MediaCellDimensions;
    public final FeedActionHandler MediaDataSourceKt;
    public boolean Platform;
    public int label;

    public RetryContinuation(FeedActionHandler feedActionHandler, ContinuationImpl continuation) {
        super(continuation);
        this.MediaDataSourceKt = feedActionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.LocalMediaFilterType = obj;
        // The sign bit marks the call as resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.MediaDataSourceKt.execute(null, false, this);
    }
}
