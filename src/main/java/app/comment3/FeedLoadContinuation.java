/*
 * Continuation frame that keeps loadVideoFeed's feed id, feed detail and item list across
 * suspensions; on resume it records the result and flags resultState.
 */
package app.comment3;

import com.evbevio.sharedapi.FeedDetail;

import coroutines.Continuation;

import java.util.List;

public final class FeedLoadContinuation extends Continuation {

    public String feedId;
    public FeedDetail feedDetail;
    public List items;
    public Object result;
    public int resultState;

    public final CommentListController owner;

    public FeedLoadContinuation(CommentListController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only bit 31 and leaves the lower bits of resultState
        // unchanged.
        resultState |= Integer.MIN_VALUE;
        // Re-enters loadVideoFeed with this object as the continuation.
        return owner.loadVideoFeed(null, null, this);
    }
}
