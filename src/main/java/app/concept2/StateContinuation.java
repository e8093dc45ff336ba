/*
 * Holds the suspended state of SelroZaDetailFeedViewModel.loadFeeds. When resumed, it stores the
 * result, sets the sign bit of stateBits, and re-enters loadFeeds with false, false and itself.
 */
package app.concept2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public boolean loaded;
    public Object result;
    public int stateBits;
    public final SelroZaDetailFeedViewModel owner;

    public StateContinuation(SelroZaDetailFeedViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption.
        this.stateBits |= Integer.MIN_VALUE;
        return SelroZaDetailFeedViewModel.loadFeeds(this.owner, false, false, this);
    }
}
