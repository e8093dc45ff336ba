package imagegen

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Where the image generator hands its results to the concept editor (app.concept.create's
 * EditorCollectJob collects [results]): the generator's state (StateChange) after each change,
 * and the image it uses (ImageResult). One buffered slot, so tryEmit does not suspend.
 */
object ImageGenModule {
    @JvmField
    val results = MutableSharedFlow<ImageGeneratorResult>(extraBufferCapacity = 1)
}
