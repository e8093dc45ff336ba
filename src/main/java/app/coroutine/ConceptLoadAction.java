/*
 * Fetches or seeds this concept's toggle entry. It unboxes isPublic, pairs it with likeCount in a
 * ToggleCount, forces the view model's conceptCacheLazy, and returns getOrCreate's result for the
 * concept id under CounterMode.IfEmpty. ConceptViewModel wraps it as loadLazy.
 */
package app.coroutine;

import app.callbacks2.ZeroArgCallback;
import app.counter.CounterMode;
import app.toggle.ToggleCount;
import app.toggle.ToggleRepository;

public final class ConceptLoadAction implements ZeroArgCallback {
    public final Boolean isPublic;
    public final long likeCount;
    public final ConceptViewModel viewModel;

    public ConceptLoadAction(Boolean isPublic, long likeCount, ConceptViewModel viewModel) {
        this.isPublic = isPublic;
        this.likeCount = likeCount;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // isPublic must be non-null; unboxing null throws NullPointerException.
        ToggleCount toggleCount = new ToggleCount(isPublic.booleanValue(), likeCount);
        ConceptViewModel viewModel = this.viewModel;
        return ((ToggleRepository) viewModel.conceptCacheLazy.getValue()).getOrCreate(viewModel.concept.getConceptId(), toggleCount, CounterMode.IfEmpty);
    }
}
