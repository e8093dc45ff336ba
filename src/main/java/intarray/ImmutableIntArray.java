/*
 * Wraps an int array as a value object whose equality, hash and text form follow its contents. The
 * array passed in is stored itself, not copied, and EMPTY is a shared zero-length instance.
 */
package intarray;

import reflect.meta.MathUtil;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {

    public static final ImmutableIntArray EMPTY;
    public final int[] values;
    public final int length;

    static {
        ImmutableIntArray empty = new ImmutableIntArray(new int[0]);
        EMPTY = empty;
    }

    public ImmutableIntArray(int[] array) {
        int length = array.length;
        this.values = array;
        this.length = length;
    }

    /**
     * Equal when both lengths match and every element matches in order; index checks run before
     * each read.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImmutableIntArray) {
            ImmutableIntArray other = (ImmutableIntArray) obj;
            int i = other.length;
            int j = this.length;
            if (j == i) {
                int left = 0;
                while (left < j) {
                    MathUtil.checkElementIndex(left, j);
                    int i2 = this.values[left];
                    MathUtil.checkElementIndex(left, i);
                    if (i2 != other.values[left]) {
                        return false;
                    }
                    left = left + 1;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Starts at 1 and folds each element with 31; for example, [1, 2] gives (1*31+1)*31+2 = 994.
     */
    @Override
    public final int hashCode() {
        int i = 1;
        int j = 0;
        while (j < this.length) {
            i = i * 31 + this.values[j];
            j = j + 1;
        }
        return i;
    }

    /**
     * An empty array prints "[]"; otherwise elements are comma-separated, e.g. "[1, 2]", with the
     * builder sized at five characters per element.
     */
    @Override
    public final String toString() {
        int sz = this.length;
        String str = "[]";
        String str2 = sz == 0 ? str : null;
        if (str2 != null) {
            return str2;
        }
        StringBuilder sb = new StringBuilder(sz * 5);
        sb.append('[');
        StringBuilder sb2 = sb.append(this.values[0]);
        int i = 1;
        while (i < sz) {
            sb2.append(", ");
            sb2.append(this.values[i]);
            i = i + 1;
        }
        sb2.append(']');
        return sb2.toString();
    }
}
