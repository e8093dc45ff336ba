// Stands in for kotlinx.coroutines builder functions (obfuscated facade): x = launch, H = withContext,
// l = delay, h = yield, c = CoroutineScope(context), e = SupervisorJob() (the job such a scope is
// built on), i = cancel(scope, cause),
// u = Job.isActive (or the scope's), w = launch(context, start, block), b = CompletableDeferred() (as lk.q_2), k = coroutineScope(block); l, h and H also in their compiled forms (continuation last).
package lk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object d0_2 {
    /** [block] is the suspend lambda object (a Function2 of scope and continuation); [mask] is unused. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun x(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun H(context: CoroutineContext, block: Any): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun k(block: Any, continuation: kotlin.coroutines.Continuation<*>): Any? =
        pj.callSuspend(continuation) { kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?) }

    @JvmStatic
    suspend fun l(timeMillis: Long) = delay(timeMillis)

    @JvmStatic
    suspend fun h() = yield()

    @JvmStatic
    fun c(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun e(): Job = SupervisorJob()

    /** w = launch(context, start, block), the form shareIn's launchSharing takes. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun w(scope: CoroutineScope, context: CoroutineContext, start: kotlinx.coroutines.CoroutineStart, block: Any): Job =
        scope.launch(context, start, block as suspend CoroutineScope.() -> Unit)

    @JvmStatic
    fun i(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)

    @JvmStatic
    fun u(job: Job): Boolean = job.isActive

    @JvmStatic
    fun u(scope: CoroutineScope): Boolean = scope.isActive

    /** delay in its compiled form. */
    @JvmStatic
    @JvmName("lFrom")
    fun l(timeMillis: Long, continuation: kotlin.coroutines.Continuation<*>): Any? =
        pj.callSuspend(continuation) { delay(timeMillis) }

    /** yield in its compiled form. */
    @JvmStatic
    @JvmName("hFrom")
    fun h(continuation: kotlin.coroutines.Continuation<*>): Any? = pj.callSuspend(continuation) { yield() }

    /** withContext in its compiled form. */
    @JvmStatic
    @JvmName("HFrom")
    @Suppress("UNCHECKED_CAST")
    fun H(context: CoroutineContext, block: Any, continuation: kotlin.coroutines.Continuation<*>): Any? =
        pj.callSuspend(continuation) { withContext(context, block as suspend CoroutineScope.() -> Any?) }

    @JvmStatic
    fun b(): q_2<Any?> = q_2.of(kotlinx.coroutines.CompletableDeferred())
}
