/*
 * An immutable hash map that keeps keys and values interleaved in one array, with a hash table of
 * key positions beside it. get hashes the key, probes the table linearly and reads the value
 * stored next to the matching key. entrySet, keySet and values build their views on first use and
 * cache them. copyOf and deserialization both build maps through AbstractBuilder. Every mutator
 * throws UnsupportedOperationException.
 */
package app.collect;

import builder.AbstractBuilder;
import java.util.Objects;

public final class ImmutableMap implements java.util.Map, java.io.Serializable {
  /**
   * length 0 with no table, so get on this map reaches the table == null check and returns null.
   */
  public static final ImmutableMap EMPTY = new ImmutableMap(0, null, new Object[0]);
  /**
   * The table is null, a byte[], a short[] or an int[]. Each slot holds the index of a key in
   * elements, and an all-ones value (255, 65535 or -1) marks an empty slot. Its length must be a
   * power of two, because get masks with length - 1.
   */
  public final transient java.lang.Object table;
  /**
   * The key of entry i sits at 2i and its value at 2i + 1, so keyIndex ^ 1 turns a key position
   * such as 4 into its value position 5.
   */
  public final java.lang.Object[] elements;
  public final int length;
  /**
   * These views are transient, so a deserialized map builds them again on first use.
   */
  public transient ImmutableEntrySet entries;
  public transient ImmutableValueList valueCollection;
  public transient ImmutableKeySet keys;

  public ImmutableMap(final int length, final java.lang.Object table,
      final java.lang.Object[] twoLengthArrays) {
    this.table = table;
    this.elements = twoLengthArrays;
    this.length = length;
  }

  public static ImmutableMap copyOf(final java.util.Map map) {
    // A map that is already an ImmutableMap is returned as is. Any other map is copied through the
    // builder, with its entry count as the capacity hint.
    if (!(map instanceof ImmutableMap) || map instanceof java.util.SortedMap) {
      final java.util.Set newEntries = map.entrySet();
      final int entries = newEntries instanceof java.util.Collection
          ? ((java.util.Collection) newEntries).size() : 4;
      final AbstractBuilder ab = new AbstractBuilder(entries);
      ab.putAll(newEntries);
      return ab.build(true);
    } else {
      return (ImmutableMap) map;
    }
  }

  /**
   * Only elements and length are serialized. The hash table rests on the keys' hash codes in the
   * writing process, so the read map is rebuilt through the builder.
   */
  private java.lang.Object readResolve() {
    final AbstractBuilder ab = new AbstractBuilder(this.length);
    ab.putAll(this.entrySet());
    return ab.build(true);
  }

  @Override
  public final ImmutableSet entrySet() {
    // The field is read once into a local, and a view is built and stored only when that local is
    // null.
    final ImmutableEntrySet entries = this.entries;
    if (entries == null) {
      return this.entries = new ImmutableEntrySet(this, this.elements, this.length);
    } else {
      return entries;
    }
  }

  @Override
  public final ImmutableSet keySet() {
    final ImmutableSet keys = this.keys;
    if (keys == null) {
      final java.lang.Object[] values = this.elements;
      final int length = this.length;
      // Offset 0 makes the value list walk the keys in the interleaved array. values() uses offset
      // 1 to get the values.
      return this.keys = new ImmutableKeySet(this, new ImmutableValueList(values, 0, length));
    } else {
      return keys;
    }
  }

  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean containsKey(final java.lang.Object key) {
    // A key counts as present exactly when get returns non-null, so a null key always gives false.
    return this.get(key) != null;
  }

  @Override
  public final boolean containsValue(final java.lang.Object values) {
    // Searches the values view rather than the hash table.
    return this.values().contains(values);
  }

  @Override
  public final ImmutableCollection values() {
    final ImmutableValueList vv = this.valueCollection;
    if (vv == null) {
      final java.lang.Object[] elements = this.elements;
      final int length = this.length;
      return this.valueCollection = new ImmutableValueList(elements, 1, length);
    } else {
      return vv;
    }
  }

  @Override
  public final boolean equals(final java.lang.Object toCompareAgainst) {
    return ImageItem.mapEquals(toCompareAgainst, this);
  }

  @Override
  public final java.lang.Object get(final java.lang.Object obj) {
    // A null key returns null at once, before hashCode is called on it.
    if (obj == null) {
      return null;
    }
    final java.lang.Object[] elements = this.elements;
    // A single entry is compared directly without a table. requireNonNull throws if the stored key
    // or value is null.
    if (this.length == 1) {
      final java.lang.Object onlyKey = elements[0];
      Objects.requireNonNull(onlyKey);
      if (onlyKey.equals(obj)) {
        final java.lang.Object onlyValue = elements[1];
        Objects.requireNonNull(onlyValue);
        return onlyValue;
      }
      return null;
    }

    final java.lang.Object table = this.table;
    // With no table, a map of any length other than 1 finds nothing.
    if (table == null) {
      return null;
    }

    // Open-addressing table holding key positions in elements; each value follows its key.
    if (table instanceof byte[]) {
      final byte[] hashTable = (byte[]) table;
      final int mask = hashTable.length - 1;
      // Slot is masked on every pass, so slot++ wraps from the last index back to 0. The loop ends
      // only on a match or an empty slot, so the table needs at least one empty slot.
      int slot = ImageItem.smear(obj.hashCode());
      while (true) {
        slot &= mask;
        // Masking turns the signed byte into 0..255. Stored byte -1 reads as 255, which is empty,
        // and -2 reads as 254, a valid key position.
        final int keyIndex = hashTable[slot] & 0xff;
        if (keyIndex == 255) {
          return null;
        }
        if (obj.equals(elements[keyIndex])) {
          return elements[keyIndex ^ 1];
        }
        slot++;
      }
    }

    if (table instanceof short[]) {
      final short[] hashTable = (short[]) table;
      final int mask = hashTable.length - 1;
      int slot = ImageItem.smear(obj.hashCode());
      while (true) {
        slot &= mask;
        // Same probe as the byte table, widened to 16 bits, with 65535 as the empty marker.
        final int keyIndex = hashTable[slot] & 0xffff;
        if (keyIndex == 65535) {
          return null;
        }
        if (obj.equals(elements[keyIndex])) {
          return elements[keyIndex ^ 1];
        }
        slot++;
      }
    }

    // Any table that is neither bytes nor shorts is taken to be an int[], which uses -1 to mark
    // empty.
    final int[] hashTable = (int[]) table;
    final int mask = hashTable.length - 1;
    int slot = ImageItem.smear(obj.hashCode());
    while (true) {
      slot &= mask;
      final int keyIndex = hashTable[slot];
      if (keyIndex == -1) {
        return null;
      }
      if (obj.equals(elements[keyIndex])) {
        return elements[keyIndex ^ 1];
      }
      slot++;
    }
  }

  @Override
  public final java.lang.Object getOrDefault(final java.lang.Object key, final java.lang.Object
      defaultValue) {
    final java.lang.Object value = this.get(key);
    // A missing key and a null key both give defaultValue.
    return value != null ? value : defaultValue;
  }

  @Override
  public final int hashCode() {
    // The hash is derived from the entry set, so it follows the entries and not the array layout.
    return ImageItem.setHashCode(this.entrySet());
  }

  @Override
  public final boolean isEmpty() {
    return this.size() == 0;
  }

  @Override
  public final java.lang.Object put(final java.lang.Object key, final java.lang.Object value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void putAll(final java.util.Map values) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final java.lang.Object remove(final java.lang.Object value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final int size() {
    // length counts entries. elements holds twice that many slots.
    return this.length;
  }

  @Override
  public final java.lang.String toString() {
    final int size = this.size();
    ImageItem.checkNonNegative(size, "size");
    // Reserves 8 chars per entry, computed in long so it cannot overflow, and capped at 2^30.
    // Three entries reserve 24 chars. Two hundred million entries would ask for 1.6e9 and get
    // 1073741824.
    java.lang.StringBuilder builder = new StringBuilder((int) java.lang.Math.min(8L * (long) size, 1073741824L));
    builder.append('{');
    final FeedRecommendDataCompanion iterator = ((ImmutableEntrySet) this
        .entrySet()).listIterator();
    boolean first = true;

    while (true) {
      if (!iterator.hasNext()) {
        builder.append('}');
        return builder.toString();
      }

      final java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
      // The separator goes before every entry except the first, giving output like {a=1, b=2}.
      if (!first) {
        builder.append(", ");
      }

      builder.append(entry.getKey());
      builder.append('=');
      builder.append(entry.getValue());
      first = false;
    }
  }
}
