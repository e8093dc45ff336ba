// Stands in for an R8-merged completion handler (R8 name app.ui.r_2; kind 1 calls the function it
// holds) and kotlinx's Job.invokeOnCompletion under its R8 name E.
package app.ui

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

class r_2(private val kind: Int, private val block: () -> Unit) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (kind == 1) block()
    }
}

fun Job.E(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)
