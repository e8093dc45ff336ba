/*
 * Singleton default coroutine dispatcher. Its scheduler is built once in the static initializer
 * from DispatcherConfig's pool sizes, idle time and name, and the dispatcher cannot be closed.
 */
package dispatch;

import concurrent.Dispatcher;

import internal.ParallelismCheck;

public final class DefaultDispatcher extends DispatcherBase {
    public static final DefaultDispatcher INSTANCE;

    static {
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        int corePoolSize = DispatcherConfig.corePoolSize;
        int maxPoolSize = DispatcherConfig.maxPoolSize;
        long idleTime = DispatcherConfig.idleTime;
        String schedulerName = DispatcherConfig.schedulerName;
        // scheduler must be assigned before INSTANCE is published, because dispatch reads it.
        defaultDispatcher.scheduler = new CoroutineScheduler(schedulerName, corePoolSize, maxPoolSize, idleTime);
        INSTANCE = defaultDispatcher;
    }

    @Override // concurrent.Dispatcher
    public final Dispatcher limitedParallelism(int parallelism) {
        ParallelismCheck.check(parallelism);
        // Example: with corePoolSize 8, a request for 8 or more returns this dispatcher, while a
        // request for 4 goes to the base class.
        return parallelism >= DispatcherConfig.corePoolSize ? this : super.limitedParallelism(parallelism);
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
