/*
 * LazyState subclass whose long value comes from a callback. The two-argument constructor passes
 * eager as true and selects kind 1; the three-argument one forwards eager and selects kind 0.
 */
package app.state;

import app.callbacks2.ZeroArgCallback;

public final class LazyLongSupplier extends LazyState {

    public final int kind;
    public final ZeroArgCallback supplier;

    public LazyLongSupplier(String key, ZeroArgCallback supplier) {
        super(key, true);
        this.kind = 1;
        this.supplier = supplier;
    }

    public LazyLongSupplier(String key, boolean eager, ZeroArgCallback supplier) {
        super(key, eager);
        this.kind = 0;
        this.supplier = supplier;
    }

    // Kind 0 only runs the supplier and reports -1; other kinds return the supplier's value.
    @Override
    public final long getValue() {
        if (kind == 0) {
            supplier.invoke();
            return -1L;
        } else {
            // The supplier must return a Number here, or the cast fails.
            return ((Number) supplier.invoke()).longValue();
        }
    }
}
