// Stands in for foundation's bring-into-view queue cancellation (R8 lambda renamed app.cancel.CancellationHandler,
// kind 10): a cancelled request leaves the queue.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.cancel

import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.ContentInViewNode

class CancellationHandler(
    private val queue: BringIntoViewRequestPriorityQueue,
    @Suppress("unused") private val kind: Int,
    private val request: ContentInViewNode.Request,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        queue.requests.remove(request)
    }
}
