/*
 * Holds the suspended state of RemixPageViewModel.sendRemix. Each resume stores the value, sets
 * the sign bit of labelBits and calls sendRemix again with itself.
 */
package app.remix2;

public final class UpdateContinuation extends qj.c_2 {
    public Object result;

    public int labelBits;

    public final RemixPageViewModel owner;

    public UpdateContinuation(RemixPageViewModel RemixPageViewModel, qj.c_2 continuation) {
        super(continuation);
        this.owner = RemixPageViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.sendRemix(null, this);
    }
}
