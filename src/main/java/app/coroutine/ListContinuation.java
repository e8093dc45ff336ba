/*
 * Continuation that stores state for FeedComponents.resolveCreatorConcept: a StateHolder, a List,
 * the resumed result and a label.
 */
package app.coroutine;

import app.feed7.StateHolder;

import java.util.List;

public final class ListContinuation extends qj.c_2 {
    public StateHolder stateHolder;
    public List items;
    public Object result;
    public int label;

    public ListContinuation(oj.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FeedComponents.resolveCreatorConcept(null, null, null, this);
    }
}
