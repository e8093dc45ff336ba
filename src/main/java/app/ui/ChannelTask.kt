package app.ui

import app.channels.EventChannel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The click coroutine of TaskDispatcher 11: sends one event into the channel. */
class ChannelTask(private val channel: EventChannel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = channel.send(Unit)
}
