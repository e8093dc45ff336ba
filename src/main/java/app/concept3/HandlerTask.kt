package app.concept3

import kotlin.coroutines.Continuation

/**
 * The event actions collected by SuspendWorker kind 22: kind 10 hands each event to the handler.
 */
class HandlerTask(
    @JvmField val handler: tf.EventHandler,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        handler.handle(event)
    }
}
