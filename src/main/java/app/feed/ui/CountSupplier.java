/*
 * Computes one of two values from a shared ListScrollState each time invoke runs. Case 0 reports
 * whether its counter is at zero, and any other index scans the current snapshot for its largest
 * item value.
 */
package app.feed.ui;

import java.util.Iterator;

import app.callbacks2.ZeroArgCallback;
import app.dispatch3.VisibleItem;
import app.dispatch3.ListScrollState;

public final class CountSupplier implements ZeroArgCallback {
    public final int caseIndex;
    public final ListScrollState state;

    public CountSupplier(ListScrollState source, int index) {
        caseIndex = index;
        state = source;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    // true when both parts of the counter are zero
                    ListScrollState state = this.state;
                    // The boolean is autoboxed, so callers receive a Boolean object.
                    return state.counter.getFirst() == 0 && state.counter.getSecond() == 0;
                }
            default:
                {
                    // largest value among the snapshot's items, or 0 when there are none
                    Iterator iterator = ((Iterable) this.state.snapshot().items).iterator();
                    Integer max;
                    if (!iterator.hasNext()) {
                        max = null;
                    } else {
                        max = ((VisibleItem) iterator.next()).value;
                        while (iterator.hasNext()) {
                            Integer candidate = ((VisibleItem) iterator.next()).value;
                            // Only a strictly greater candidate replaces max. For values 3, 7, 5,
                            // max goes 3, then 7, and stays 7.
                            if (((Comparable) max).compareTo((Object) candidate) < 0) {
                                max = candidate;
                            }
                        }
                    }
                    // An empty snapshot gives 0, but a non-empty one with only negative values
                    // returns its largest negative value, not 0.
                    return max != null ? max.intValue() : 0;
                }
        }
    }
}
