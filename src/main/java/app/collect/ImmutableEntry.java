/*
 * Serializable map entry holding a fixed key and value, both read straight from final fields.
 */
package app.collect;

public final class ImmutableEntry extends DraftSaveState implements java.io.Serializable {
  public final java.lang.Object key;
  public final java.lang.Object value;

  public ImmutableEntry(final java.lang.Object key, final java.lang.Object value) {
    super(0);
    this.key = key;
    this.value = value;
  }

  @Override
  public final java.lang.Object getKey() {
    return this.key;
  }

  @Override
  public final java.lang.Object getValue() {
    return this.value;
  }

  @Override
  public final java.lang.Object setValue(final java.lang.Object newValue) {
    // Refusing writes keeps the pair exactly as constructed, in line with its final fields.
    throw new UnsupportedOperationException();
  }
}
