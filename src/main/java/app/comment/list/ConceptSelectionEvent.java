package app.comment.list;

/**
 * What the concept picker sends to its view model (LoadMore, TabChanged).
 */
public abstract class ConceptSelectionEvent {
}
