// Stands in for datastore-core's internal update message (renamed datastore.FlowCollectorParams): completion is
// its acknowledgement, which SwitchLambda 11 fails when the store's scope ends before the update ran.
package datastore

import kotlinx.coroutines.CompletableDeferred

class FlowCollectorParams(@JvmField val completion: Completion)

class Completion(@JvmField val deferred: CompletableDeferred<Any?> = CompletableDeferred()) {
    fun completeWithError(error: Throwable): Boolean = deferred.completeExceptionally(error)
}
