package app.coroutine

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

/**
 * A one-at-a-time call (CoroutineTaskRunner kind 8): [activeCall] holds the running job, and a new
 * call cancels it and waits for it before running [execute].
 */
class JobHolder(private val call: suspend () -> Unit) {
    @JvmField
    val activeCall = AtomicReference<Job?>(null)

    suspend fun execute() = call()
}
