/*
 * Continuation that stores resume state for CommentRelatedDetail.delay and, when resumed, sets the
 * sign bit of label and calls owner.delay(0L, this) again.
 */
package app.coroutine;

public final class LoopContinuation extends qj.c_2 {
    public Object result;
    public int label;
    public final CommentRelatedDetail owner;

    public LoopContinuation(CommentRelatedDetail owner, qj.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.delay(0L, this);
    }
}
