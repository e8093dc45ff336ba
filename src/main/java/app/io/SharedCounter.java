package app.io;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SharedCounter extends AbstractCounter {
    /**
     * newUpdater needs a non-static volatile int named b; rename or retype it and class
     * initialisation throws.
     */
    public static final AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(SharedCounter.class, "b");

    // Named "b" because the updater above looks the field up by that name.
    public volatile int b;
}
