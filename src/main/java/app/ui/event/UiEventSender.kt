package app.ui.event

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Carries requests from services to the screens (such as a LikeListRequest that opens the video
 * player on a list of feeds); the screen host collects [events]. Nothing is replayed, and a full
 * buffer drops the request.
 */
class UiEventSender {
    private val channel = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    val events: SharedFlow<Any> get() = channel

    fun send(event: Any) {
        channel.tryEmit(event)
    }
}
