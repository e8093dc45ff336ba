/*
 * Abstract immutable collection, marked as a set, whose subclasses build its entry set.
 */
package app.collect;

public abstract class ImmutableCollectionBase extends ImmutableCollection implements
        ImmutableSetMarker {

    public abstract ImmutableSet createEntrySet();
}
