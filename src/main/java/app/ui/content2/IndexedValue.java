/*
 * Immutable holder pairing an int index with a value of any type.
 */
package app.ui.content2;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int i, Object obj) {
        this.index = i;
        this.value = obj;
    }
}
