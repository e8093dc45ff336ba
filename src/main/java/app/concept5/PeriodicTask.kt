package app.concept5

import kotlin.coroutines.Continuation

/**
 * A job run first after [initialDelay] and then every [period] while its scope is active
 * (SuspendWorker kind 14). [run] gets whether it is the first run; it is the suspend call in its
 * compiled form.
 */
abstract class PeriodicTask(
    @JvmField val initialDelay: java.time.Duration,
    @JvmField val period: java.time.Duration,
) {
    abstract fun run(first: Boolean, continuation: Continuation<*>): Any?

    companion object {
        @JvmStatic
        fun run(task: PeriodicTask, first: Boolean, continuation: Continuation<*>): Any? = task.run(first, continuation)
    }
}
