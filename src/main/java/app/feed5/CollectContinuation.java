/*
 * Holds the suspended state of PagedDataSource.retryFetch between resumptions. It keeps the resume
 * value, the label bits, the saved count, index and source, and the owning data source.
 */
package app.feed5;

public final class CollectContinuation extends qj.c_2 {
    public int count;

    public int index;

    public Object lastValue;

    public int labelBits;

    public final PagedDataSource owner;

    public zj.d_2 source;

    public CollectContinuation(PagedDataSource PagedDataSource, qj.c_2 continuation) {
        super(continuation);
        this.owner = PagedDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        // Each resume stores the value, sets the sign bit of labelBits and then re-enters
        // retryFetch with this object.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.retryFetch(0, null, this);
    }
}
