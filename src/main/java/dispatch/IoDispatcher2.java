/*
 * IO dispatcher that runs work on DefaultDispatcher's scheduler instead of its own, so using it
 * also initializes DefaultDispatcher. Both dispatch paths pass true as the second argument, and
 * yield differs only in passing true as the third.
 */
package dispatch;

import concurrent.Dispatcher;

import continuation.ExecutionContext;

import internal.ParallelismCheck;

public final class IoDispatcher2 extends Dispatcher {
    public static final IoDispatcher2 INSTANCE = new IoDispatcher2();

    @Override // concurrent.Dispatcher
    public final void dispatch(ExecutionContext context, Runnable block) {
        DefaultDispatcher.INSTANCE.scheduler.schedule(block, true, false);
    }

    @Override // concurrent.Dispatcher
    public final void dispatchYield(ExecutionContext context, Runnable block) {
        DefaultDispatcher.INSTANCE.scheduler.schedule(block, true, true);
    }

    @Override // concurrent.Dispatcher
    public final Dispatcher limitedParallelism(int parallelism) {
        ParallelismCheck.check(parallelism);
        // Requests at or above maxPoolSize return this dispatcher; smaller ones go to the base
        // class.
        return parallelism >= DispatcherConfig.maxPoolSize ? this : super.limitedParallelism(parallelism);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
