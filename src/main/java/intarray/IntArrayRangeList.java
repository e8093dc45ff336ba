/*
 * Presents the slice values[from, to) of a shared int array as a random-access list of Integer.
 * Reads and set map list index i to values[from + i], so writes go straight to the backing array,
 * and subList builds a narrower view over the same array. The range is assumed non-empty: isEmpty
 * always answers false and toString reads the first slot directly, while subList hands back
 * Collections.EMPTY_LIST for an empty range.
 */
package intarray;

import reflect.meta.MathUtil;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArrayRangeList extends AbstractList implements RandomAccess, Serializable {

    /**
     * Backing array shared with any sublists taken from this view.
     */
    public final int[] values;
    public final int from;
    public final int to;

    public IntArrayRangeList(int from, int to, int[] values) {
        this.values = values;
        this.from = from;
        this.to = to;
    }

    /**
     * Only Integer arguments can match; any other type, or null, gives false after no scan.
     */
    @Override
    public boolean contains(Object obj) {
        boolean r1 = false;
        int i3 = -1;
        if (obj instanceof Integer) {
            int target = (Integer) obj;
            for (int i2 = this.from; i2 < this.to; i2++) {
                if (this.values[i2] == target) {
                    i3 = i2;
                    break;
                }
            }
            r1 = (i3 != -1);
        }
        return r1;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two range lists compare element by element at their own offsets; other lists use
        // AbstractList's element comparison.
        if ((obj instanceof IntArrayRangeList)) {
            IntArrayRangeList other = (IntArrayRangeList) obj;
            int i = size();
            if (other.size() != i) {
                return false;
            }
            int i2 = 0;
            while (i2 < i) {
                if (this.values[this.from + i2] != other.values[other.from + i2]) {
                    return false;
                }
                i2++;
            }
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public Object get(int i) {
        MathUtil.checkElementIndex(i, size());
        return this.values[this.from + i];
    }

    /**
     * Folds from 1 with 31 over the range, the same result List.hashCode gives for these Integer
     * values, so equal lists of either kind hash alike.
     */
    @Override
    public int hashCode() {
        int i2 = 1;
        for (int i = this.from; i < this.to; i++) {
            i2 = (i2 * 31) + this.values[i];
        }
        return i2;
    }

    /**
     * Returns the position relative to from, e.g. from = 2 with a match at values[4] returns 2.
     */
    @Override
    public int indexOf(Object obj) {
        if (obj instanceof Integer) {
            int target = (Integer) obj;
            int i = this.from;
            for (int i2 = i; i2 < this.to; i2++) {
                if (this.values[i2] == target) {
                    return i2 - i;
                }
            }
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Scans backward from to - 1, so the last match wins.
     */
    @Override
    public int lastIndexOf(Object obj) {
        if (obj instanceof Integer) {
            int target = (Integer) obj;
            int i = this.from;
            for (int i2 = this.to - 1; i2 >= this.from; i2--) {
                if (this.values[i2] == target) {
                    return i2 - i;
                }
            }
        }
        return -1;
    }

    /**
     * The index is checked before any write; a null value throws at getClass() before the array is
     * touched.
     */
    @Override
    public Object set(int i, Object obj) {
        Integer num = (Integer) obj;
        MathUtil.checkElementIndex(i, size());
        int index = this.from + i;
        int oldValue = this.values[index];
        // Forces a NullPointerException for null before the unboxing below.
        num.getClass();
        this.values[index] = num.intValue();
        return Integer.valueOf(oldValue);
    }

    @Override
    public int size() {
        return this.to - this.from;
    }

    /**
     * Positions are relative to this view, so the new bounds are offset by from; an empty request
     * returns the shared empty list rather than a zero-length view.
     */
    @Override
    public List subList(int fromIndex, int toIndex) {
        MathUtil.checkPositionIndexes(fromIndex, toIndex, size());
        return fromIndex == toIndex ? Collections.EMPTY_LIST : new IntArrayRangeList(this.from + fromIndex, this.from + toIndex, this.values);
    }

    @Override
    public String toString() {
        // values[from] is read without a size check, relying on the range holding at least one
        // element.
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[').append(this.values[this.from]);
        for (int i = this.from + 1; i < this.to; i++) {
            sb.append(", ").append(this.values[i]);
        }
        return sb.append(']').toString();
    }
}
