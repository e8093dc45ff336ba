package app.ui.event

import analytics.LikeListRequest
import app.compose.core.NavArgs
import app.compose.core.NavigationHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Carries requests from services to the screens: a LikeListRequest opens the video feed page
 * (`video_feed/video_list`, NavDestinationContent kind 19) on its list of feeds; every request is
 * also offered on [events]. Nothing is replayed, and a full buffer drops the request.
 */
class UiEventSender {
    private val channel = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    val events: SharedFlow<Any> get() = channel

    fun send(event: Any) {
        if (event is LikeListRequest) NavigationHelper.navigateTo("video_feed/video_list?" + NavArgs.toRouteArg(event))
        channel.tryEmit(event)
    }
}
