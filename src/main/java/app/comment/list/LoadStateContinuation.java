/*
 * Holds the suspended state for ConceptSelectionViewModel.loadFollowedConcepts between
 * suspensions. On resume, invokeSuspend stores the result and calls that method again with false
 * and this object.
 */
package app.comment.list;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateContinuation extends ContinuationImpl {
    public boolean savedFlag;
    public Object result;
    public int label;
    public final ConceptSelectionViewModel owner;

    public LoadStateContinuation(ConceptSelectionViewModel conceptSelectionViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = conceptSelectionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Every resume sets the sign bit of label and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return ConceptSelectionViewModel.loadFollowedConcepts(this.owner, false, this);
    }
}
