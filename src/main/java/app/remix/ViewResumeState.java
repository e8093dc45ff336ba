package app.remix;

import qj.c_2;

/**
 * Continuation for RemixComposerViewModel.sendRemix. On resume it saves the value in result, sets
 * the sign bit of index and calls sendRemix again with itself.
 */
public final class ViewResumeState extends c_2 {
    public Object result;
    public int index;
    public final RemixComposerViewModel owner;

    public ViewResumeState(RemixComposerViewModel viewModel, c_2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.index |= Integer.MIN_VALUE;
        return this.owner.sendRemix(null, this);
    }
}
