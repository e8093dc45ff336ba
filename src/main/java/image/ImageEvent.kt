package image

/** What an image screen's view model sends its screen (runtime.u1_2 kinds 9/10 handle them). */
sealed class ImageEvent

/** Pick a picture from the gallery and show it. */
object PickImageEvent : ImageEvent()

/** The picture was saved; [result] goes to the screen's callback. */
class ImageSavedEvent(val result: Any?) : ImageEvent()

/** Saving the picture failed. */
object ImageSaveFailedEvent : ImageEvent()
