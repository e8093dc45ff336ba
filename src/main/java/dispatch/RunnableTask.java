/*
 * Wraps a Runnable as a Task, runs it as is, and prints its class, address, time stamp and
 * blocking flag.
 */
package dispatch;

import app.ui.ToStringHelper;

import concurrent.BuildersKt2;

public final class RunnableTask extends Task {

    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long nanoTime, boolean blocking) {
        super(nanoTime, blocking);
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Task[");
        Runnable runnable = this.runnable;
        builder.append(runnable.getClass().getSimpleName());
        builder.append('@');
        builder.append(BuildersKt2.hexAddress(runnable));
        builder.append(", ");
        builder.append(this.nanoTime);
        builder.append(", ");
        // Output reads Task[Name@address, nanoTime, Blocking], or Non-blocking in place of
        // Blocking. An anonymous runnable has an empty simple name.
        return ToStringHelper.toStringWithChar(builder, this.blocking ? "Blocking" : "Non-blocking", ']');
    }
}
