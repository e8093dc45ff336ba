/*
 * Holds the suspended state of PagedDataSource.loadPageData. It saves the resume value and the
 * finished flag, then re-enters loadPageData with itself.
 */
package app.feed5;

public final class StartContinuation extends qj.c_2 {

    public boolean finished;

    public Object result;

    public int labelBits;

    public final PagedDataSource owner;

    public StartContinuation(PagedDataSource PagedDataSource, oj.c_2 continuation) {
        super(continuation);
        this.owner = PagedDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of labelBits is set on every resume, before loadPageData is called again.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.loadPageData(false, 0, this);
    }
}
