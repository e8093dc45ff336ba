/*
 * Suspension frame for resolveConceptState, holding its saved list, state holder, label and
 * resumed result.
 */
package app.feed7;

import continuations.ContinuationImpl;
import coroutinesapi.Continuation;
import app.concept.ui.ConceptDialogsKt;

import java.util.List;

public final class ContinuationWithList extends ContinuationImpl {
    public List items;
    public Object result;
    public StateHolder state;
    public int label;

    public ContinuationWithList(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as a resumption, which resolveConceptState checks
        // when it is re-entered with it.
        this.label |= Integer.MIN_VALUE;
        return ConceptDialogsKt.resolveConceptState(null, null, null, this);
    }
}
