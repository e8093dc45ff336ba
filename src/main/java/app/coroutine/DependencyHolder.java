/*
 * Pairs a FeedState with a ConceptStateReset so callbacks can carry both as one reference;
 * ResetFeedCallback reads service.
 */
package app.coroutine;

public final class DependencyHolder {
    public final FeedState service;
    public final ConceptStateReset store;

    public DependencyHolder(FeedState service, ConceptStateReset store) {
        this.service = service;
        this.store = store;
    }
}
