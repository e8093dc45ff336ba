/*
 * Resume frame for ConceptEditViewModel.editConcept: invokeSuspend records the resumed result,
 * sets the top bit of label, and re-enters that method with this frame; request holds an
 * EditConceptRequest that invokeSuspend leaves untouched.
 */
package app.concept.editor;

import apimodels.EditConceptRequest;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public EditConceptRequest request;
    public Object result;
    public final ConceptEditViewModel owner;
    public int label;

    public SyncContinuation(ConceptEditViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.editConcept(this);
    }
}
