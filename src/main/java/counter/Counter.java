package counter;

import ok.k0_2;
import ok.l_2;
import ok.z0_2;

public final class Counter {
    public final z0_2 _count = l_2.c(0);
    public final k0_2 countFlow = new k0_2(_count);

    /** The count as a typed state flow, as Kotlin callers read and set it. */
    @SuppressWarnings("unchecked")
    public final z0_2<Integer> getCount() {
        return (z0_2<Integer>) _count;
    }

    public final void decrement() {
        int current = ((Number) _count.getValue()).intValue();
        _count.k(null, Math.max(0, current - 1));
    }
}
