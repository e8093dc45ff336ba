/*
 * Casts its argument to a Number, reads the element at that index from the held list, discards it
 * and returns null; both kind branches behave the same.
 */
package app.likelist;

import app.callbacks2.OneArgCallback;

import java.util.List;

public final class ListItemGetter implements OneArgCallback {
    public final int kind;
    public final List list;

    public ListItemGetter(int i, List list) {
        this.kind = i;
        this.list = list;
    }

    @Override
    public final Object invoke(Object num) {

        switch (this.kind) {
            case  0: {
                int i = ((Number) num).intValue();
                this.list.get(i);
                break;
            }
            default: {
                int i2 = ((Number) num).intValue();
                this.list.get(i2);
                break;
            }
        }
        return null;
    }
}
