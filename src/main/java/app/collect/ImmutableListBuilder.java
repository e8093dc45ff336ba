/*
 * Adds elements to an inherited growing array, then exposes its first size slots as an immutable
 * list view.
 */
package app.collect;

public final class ImmutableListBuilder extends ImmutableCollectionBuilder {

  public ImmutableListBuilder(final int capacity) {
    super(capacity);
  }

  @Override
  public final ImmutableCollectionBuilder add(java.lang.Object element) {
    this.addElement(element);
    return this;
  }

  public final ImmutableListView build() {
    // The flag is set just before the builder's own array is handed to the view.
    forceCopy = true;
    final java.lang.Object[] contents = this.contents;
    return ScopeUtils.fromArray(this.size, contents);
  }
}
