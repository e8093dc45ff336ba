/*
 * Sends both dispatch and dispatchYield to the scheduler field through
 * CoroutineScheduler.dispatchWithDefaults; the two differ only in the constant passed. A subclass
 * must assign scheduler before dispatching.
 */
package dispatch;

import concurrent.ExecutorDispatcher;

import continuation.ExecutionContext;

public abstract class DispatcherBase extends ExecutorDispatcher {

    public CoroutineScheduler scheduler;

    @Override // concurrent.Dispatcher
    public final void dispatch(ExecutionContext context, Runnable block) {
        CoroutineScheduler.dispatchWithDefaults(this.scheduler, block, 6);
    }

    @Override // concurrent.Dispatcher
    public final void dispatchYield(ExecutionContext context, Runnable block) {
        CoroutineScheduler.dispatchWithDefaults(this.scheduler, block, 2);
    }
}
