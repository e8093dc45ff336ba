/*
 * Computes the wrapped supplier's result once and caches it, marking completion by replacing the
 * delegate with the UNSET sentinel rather than keeping a separate flag.
 */
package app.codec;

import app.dispatch.Sentinel;

public final class SingletonSupplier implements Supplier {
    public static final Sentinel UNSET = new Sentinel(9);
    public final Object lock = new Object();
    public volatile Supplier delegate;
    public Object value;

    public SingletonSupplier(Supplier supplier) {
        this.delegate = supplier;
    }

    @Override // app.codec.Supplier
    public final Object get() {
        // delegate is volatile and is written after value, so a thread that sees UNSET also sees
        // the cached value.
        if (this.delegate != UNSET) {
            synchronized (this.lock) {
                if (this.delegate != UNSET) {
                    // If the delegate throws, it is left in place and the next get retries.
                    Object obj = this.delegate.get();
                    this.value = obj;
                    // Swapping in the sentinel also drops the reference to the delegate once its
                    // result is cached.
                    this.delegate = UNSET;
                    return obj;
                }
            }
        }
        return this.value;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        Object obj = this.delegate;
        // Shows the delegate until the value has been computed.
        if (obj == UNSET) {
            obj = "<supplier that returned " + this.value + ">";
        }
        return sb.append(obj).append(")").toString();
    }
}
