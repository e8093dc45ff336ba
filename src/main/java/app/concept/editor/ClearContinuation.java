/*
 * Resume frame for ConceptEditViewModel.uploadAvatarFromPath: invokeSuspend keeps the resumed
 * result, sets the top bit of label, and calls that method again with a null argument and this
 * frame.
 */
package app.concept.editor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConceptEditViewModel owner;

    public ClearContinuation(ConceptEditViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.uploadAvatarFromPath(null, this);
    }
}
