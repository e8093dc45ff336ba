/*
 * Calls the wrapped supplier once, on the first get, and returns that same result afterwards,
 * using double-checked locking so later calls skip the lock.
 */
package app.codec;

import java.io.Serializable;

public final class MemoizingSupplier implements Supplier, Serializable {
    public final Supplier delegate;
    public transient volatile boolean initialized;
    public final transient Object lock = new Object();
    public transient Object value;

    public MemoizingSupplier(Supplier supplier) {
        this.delegate = supplier;
    }

    @Override // app.codec.Supplier
    public final Object get() {
        // Fast path: initialized is volatile and is set after value, so a thread that sees true
        // also sees the stored value.
        if (!this.initialized) {
            synchronized (this.lock) {
                // Rechecked under the lock so that two threads racing past the first check still
                // call the delegate only once.
                if (!this.initialized) {
                    // If the delegate throws, initialized stays false and the next get tries
                    // again.
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        Object obj = this.delegate;
        // Before the first get this shows the delegate; afterwards it shows the value that was
        // produced.
        if (this.initialized) {
            obj = "<supplier that returned " + this.value + ">";
        }
        return sb.append(obj).append(")").toString();
    }
}
