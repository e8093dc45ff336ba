/*
 * Bundles an atomic reference that starts as null with a new mutex, so both are reached through
 * one object.
 */
package app.ui.content2;

import java.util.concurrent.atomic.AtomicReference;
import vk.Mutex;

public final class MutexHolder {
    public final AtomicReference pending;
    public final Mutex mutex;

    public MutexHolder() {
        this.pending = new AtomicReference(null);
        this.mutex = new Mutex();
    }
}
