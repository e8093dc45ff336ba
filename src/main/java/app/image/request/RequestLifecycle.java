/*
 * Links a job to an Android Lifecycle. start registers this object as an observer and dispose
 * removes it; between those calls, onDestroy cancels the job. await waits through
 * ComposeHelpers.awaitLifecycleStarted.
 */
package app.image.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.async.JobHandle;
import app.base.Unit;
import app.coroutine.CoroutineSingletons;
import app.factory.ComposeHelpers;
import app.image.core.OptionsScope;

public final class RequestLifecycle implements RequestHandle, DefaultLifecycleObserver {
    public final Lifecycle lifecycle;
    public final JobHandle job;

    public RequestLifecycle(Lifecycle lifecycle, JobHandle jobHandle) {
        this.lifecycle = lifecycle;
        this.job = jobHandle;
    }

    @Override
    public final void dispose() {
        this.lifecycle.removeObserver(this);
    }

    @Override
    public final Object await(OptionsScope optionsScope) {
        Object awaitLifecycleStarted = ComposeHelpers.awaitLifecycleStarted(this.lifecycle, optionsScope);
        // Passes COROUTINE_SUSPENDED through so the caller suspends; any other result means the
        // wait is over and is reported as Unit.
        return awaitLifecycleStarted == CoroutineSingletons.COROUTINE_SUSPENDED ? awaitLifecycleStarted : Unit.INSTANCE;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Cancels with no cause, and only while registered between start and dispose.
        this.job.cancel(null);
    }

    @Override
    public final void start() {
        this.lifecycle.addObserver(this);
    }
}
