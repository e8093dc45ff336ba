/*
 * Computes a value from a stored w_2 state, with two behaviours selected by kind. Kinds 0 and 2
 * return the largest Integer field a among the q_2 elements of state.g().m. Kind 1 and every other
 * value return whether state.c.f() and state.c.g() are both zero.
 */
package app.concept2;

import app.lazylist.q_2;
import app.lazylist.w_2;
import kotlin.jvm.functions.Function0;

import java.util.Iterator;

public final class CountLambda implements Function0 {
    public final int kind;
    public final w_2 state;

    public CountLambda(w_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Iterator iterator = ((Iterable) state.g().m).iterator();
                Integer largest;
                // An empty collection leaves largest null, which the return maps to 0. For
                // elements with a = 3, 7, 5, largest goes 3, then 7, then stays 7, so 7 is
                // returned.
                if (!iterator.hasNext()) {
                    largest = null;
                } else {
                    largest = ((q_2) iterator.next()).a;
                    while (iterator.hasNext()) {
                        Integer candidate = ((q_2) iterator.next()).a;
                        // A compareTo result below zero means the candidate is larger. Ties keep
                        // the earlier element.
                        if (((Comparable) largest).compareTo((Object) candidate) < 0) {
                            largest = candidate;
                        }
                    }
                }
                return largest != null ? largest.intValue() : 0;
            }
            case 1:
                return state.c.f() == 0 && state.c.g() == 0;
            case 2: {
                Iterator iterator = ((Iterable) state.g().m).iterator();
                Integer largest;
                if (!iterator.hasNext()) {
                    largest = null;
                } else {
                    largest = ((q_2) iterator.next()).a;
                    while (iterator.hasNext()) {
                        Integer candidate = ((q_2) iterator.next()).a;
                        if (((Comparable) largest).compareTo((Object) candidate) < 0) {
                            largest = candidate;
                        }
                    }
                }
                return largest != null ? largest.intValue() : 0;
            }
            default:
                return state.c.f() == 0 && state.c.g() == 0;
        }
    }
}
