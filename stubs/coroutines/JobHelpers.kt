// Stands in for kotlinx.coroutines' JobKt under a renamed facade: jobOf(context) = context.job,
// invokeOnCompletion(job, onCancelling, handler) = job.invokeOnCompletion(onCancelling, true, handler).
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.job

object JobHelpers {
    @JvmStatic
    fun jobOf(context: CoroutineContext): Job = context.job

    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun invokeOnCompletion(job: Job, onCancelling: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
        job.invokeOnCompletion(onCancelling, true, handler)
}
