// Stands in for kotlinx.coroutines' ExceptionsKt and builders under the renamed facade coroutines.CoroutineSupport:
// cancellationException(message, cause) = CancellationException(message, cause), launch = BuildersKt2.launch.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object CoroutineSupport {
    @JvmStatic
    fun cancellationException(message: String, cause: Throwable?): java.util.concurrent.CancellationException =
        kotlinx.coroutines.CancellationException(message, cause)

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job = BuildersKt2.launch(scope, context, block, mask)
}
