/*
 * Static values computed once at class load: the available processor count, and a ThreadPool
 * constructed with 4.
 */
package threading;

import java.util.concurrent.atomic.AtomicBoolean;

import executors.ThreadPool;

public abstract class ThreadPoolHolder {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
    public static final ThreadPool threadPool;

    static {
        new AtomicBoolean(false);
        threadPool = new ThreadPool(4);
    }
}
