// Stands in for kotlinx.coroutines.Job as R8 names its members (R8 name lk.e1_2), wrapping a real
// one: d = cancel(cause), v = join in its compiled form.
package lk

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job

class e1_2(@JvmField val real: Job) {
    fun d(cause: CancellationException?) = real.cancel(cause)

    fun v(continuation: Continuation<*>): Any? = pj.callSuspend(continuation) { real.join() }
}
