/*
 * Loads one fixed native library through System.loadLibrary, using an atomic flag so only one
 * caller runs the load at a time. The flag is cleared afterwards, so a later call loads again.
 */
package nativeload;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeLibLoader {
    public static final AtomicBoolean loaded = new AtomicBoolean(false);

    public static void loadNativeLibrary() {
        AtomicBoolean atomicBoolean = loaded;
        // Keeps concurrent callers from loading at the same time
        if (atomicBoolean.compareAndSet(false, true)) {
            System.loadLibrary("pns-2.14.14-LogOnlineStandardCuumRelease_alijtca_plus");
            // If loadLibrary throws, this line is skipped and the flag stays true, so every later
            // call does nothing.
            atomicBoolean.set(false);
        }
    }
}
