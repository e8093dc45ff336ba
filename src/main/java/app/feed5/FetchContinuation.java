/*
 * Holds the suspended state of ProfileFeedDataSource.fetchRemote. On each resume it keeps the
 * value in result, marks labelBits and calls fetchRemote again with itself.
 */
package app.feed5;

public final class FetchContinuation extends qj.c_2 {

    public Object result;

    public int labelBits;

    public final ProfileFeedDataSource owner;

    public FetchContinuation(ProfileFeedDataSource ProfileFeedDataSource, qj.c_2 continuation) {
        super(continuation);
        this.owner = ProfileFeedDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set before re-entry so labelBits records that this object is being
        // resumed.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.fetchRemote(0, null, 0, this);
    }
}
