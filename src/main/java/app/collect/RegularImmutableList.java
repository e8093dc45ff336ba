/*
 * An immutable hash set that keeps its elements in an items array in order, plus an open-addressed
 * lookup table. contains probes the table linearly from the smeared hash until it hits a match or
 * a null slot. hashCode returns the hash fixed at construction. List access and iteration go
 * through a view built from the first count items.
 */
package app.collect;

public final class RegularImmutableList extends ImmutableSet {
  public static final java.lang.Object[] EMPTY_ARRAY = new Object[0];
  /**
   * Both arrays are empty, so contains returns false through the table-length check.
   */
  public static final RegularImmutableList EMPTY = new RegularImmutableList(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
  public final transient java.lang.Object[] items;
  public final transient int hash;
  /**
   * Slots hold the elements themselves, with null meaning empty. mask must be the table length
   * minus one.
   */
  public final transient java.lang.Object[] table;
  public final transient int mask;
  public final transient int count;

  public RegularImmutableList(final int hashCode, final int mask, final int count,
      final java.lang.Object[] elements, final java.lang.Object[] table) {
    this.items = elements;
    this.hash = hashCode;
    this.table = table;
    this.mask = mask;
    this.count = count;
  }

  @Override
  public final int copyIntoArray(final int offset, final java.lang.Object[] dst) {
    final java.lang.Object[] elements = this.items;
    final int count = this.count;
    System.arraycopy(elements, 0, dst, offset, count);
    // Returns the next free position in dst. For example, offset 2 with count 3 copies into slots
    // 2 to 4 and returns 5.
    return count + offset;
  }

  @Override
  public final java.lang.Object[] internalArray() {
    return this.items;
  }

  @Override
  public final boolean contains(final java.lang.Object target) {
    if (target != null) {
      final java.lang.Object[] table = this.table;
      // An empty table is skipped. Otherwise slot & 0 would index position 0 of a zero-length
      // array and throw.
      if (table.length != 0) {
        int slot = ImageItem.smear(target == null ? 0 : target.hashCode());

        // Linear probing until an empty slot ends the search.
        while (true) {
          slot &= this.mask;
          final java.lang.Object candidate = table[slot];
          if (candidate == null) {
            return false;
          }

          if (candidate.equals(target)) {
            return true;
          }

          slot++;
        }
      }
    }

    return false;
  }

  @Override
  public final int internalLength() {
    return this.count;
  }

  @Override
  public final int internalOffset() {
    return 0;
  }

  @Override
  public final boolean isPartialView() {
    return false;
  }

  @Override
  public final int hashCode() {
    return this.hash;
  }

  @Override
  public final FeedRecommendDataCompanion listIterator() {
    // Iteration starts at index 0 of the asList view, so elements come back in items order.
    return this.asList().listIterator(0);
  }

  @Override
  public final ScopeUtils createAsList() {
    final java.lang.Object[] elements = this.items;
    return ScopeUtils.fromArray(this.count, elements);
  }

  @Override
  public final int size() {
    return this.count;
  }
}
