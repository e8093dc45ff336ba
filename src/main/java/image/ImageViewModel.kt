package image

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** An image screen's view model: [events] for its screen (runtime.u1_2 kind 10 collects them). */
class ImageViewModel : ViewModel() {
    private val mutableEvents = MutableSharedFlow<ImageEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<ImageEvent> = mutableEvents

    fun send(event: ImageEvent) {
        mutableEvents.tryEmit(event)
    }
}
