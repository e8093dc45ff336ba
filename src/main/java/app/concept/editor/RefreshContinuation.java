/*
 * Resume frame for ConceptEditViewModel.createConcept: invokeSuspend records the resumed result,
 * sets the top bit of label while keeping its lower bits, and re-enters that method with this
 * frame.
 */
package app.concept.editor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConceptEditViewModel owner;

    public RefreshContinuation(ConceptEditViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.createConcept(this);
    }
}
